package unnamed;

import java.util.Collections;
import java.util.Map;

/** A Java annotation seen as the Kotlin annotation fqName; it has no arguments unless a subclass maps them. */
public class AnnotationDescriptorBase implements AnnotationDescriptor {
    public final ComponentContext context;
    public final JavaAnnotation annotation;
    /**
     * fqName is the Kotlin name, which may differ from the Java annotation's own class name.
     */
    public final FqName fqName;

    public AnnotationDescriptorBase(ComponentContext context, JavaAnnotation annotation, FqName fqName) {
        this.context = context;
        this.annotation = annotation;
        this.fqName = fqName;
    }

    @Override
    public FqName getFqName() {
        return fqName;
    }

    @Override
    public Map getAllValueArguments() {
        // Always empty here: the Java annotation's values are not read, so subclasses must
        // override to expose them.
        return Collections.emptyMap();
    }
}
