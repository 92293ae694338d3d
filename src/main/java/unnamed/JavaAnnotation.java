package unnamed;

import java.lang.annotation.Annotation;

/** A Java annotation found by reflection. */
public final class JavaAnnotation {
    /**
     * IndexedFunction casts this to Retention when computing retention arguments.
     */
    public final Annotation annotation;

    public JavaAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }
}
