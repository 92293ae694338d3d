package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

/** A Java element (class, member, parameter) whose annotations are looked up by class name. */
public final class AnnotationOwner {
    public final AnnotatedElement element;

    public AnnotationOwner(AnnotatedElement element) {
        this.element = element;
    }

    /** The element's annotation of the named class, or null. */
    public JavaAnnotation findAnnotation(FqName name) {
        for (Annotation annotation : element.getDeclaredAnnotations()) {
            // Compares canonical names, so nested annotation classes match with dots, not '$'.
            // Only declared annotations count, not inherited ones.
            if (name.text.equals(annotation.annotationType().getCanonicalName())) {
                // The first match wins.
                return new JavaAnnotation(annotation);
            }
        }
        return null;
    }
}
