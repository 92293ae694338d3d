package unnamed;

import java.util.Map;

/** Java's @Deprecated seen as Kotlin's, with the message Java does not give. */
public final class DeprecatedAnnotationDescriptor extends AnnotationDescriptorBase {
    public DeprecatedAnnotationDescriptor(JavaAnnotation annotation, ComponentContext context) {
        super(context, annotation, KotlinAnnotationNames.DEPRECATED);
    }

    @Override
    public Map getAllValueArguments() {
        // An immutable one-argument map. Every Java-deprecated declaration gets this same message.
        return Map.of(JvmAnnotationMapping.MESSAGE_NAME, "Deprecated in Java");
    }
}
