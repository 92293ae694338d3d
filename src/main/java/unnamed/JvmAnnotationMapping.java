/*
 * Maps Kotlin annotation names to the matching Java annotations present on an owner and wraps them
 * in descriptors. mapAnnotation handles the Kotlin target name first, through the Java target
 * annotation. It then looks up PARAM_MAPPINGS for deprecated, retention and documented.
 * createMappedAnnotation chooses a descriptor type by comparing the annotation's class id with
 * top-level Java annotation ids.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

public abstract class JvmAnnotationMapping {
    public static AnnotationDescriptor mapAnnotation(QualifiedName name, AnnotationOwner annotationOwner, ComponentContext c) {
        // The target name has no entry in PARAM_MAPPINGS. If the owner lacks the Java target
        // annotation, the lookup below finds nothing and returns null.
        if (name.equals(KotlinAnnotationNames.TARGET)) {
            QualifiedName javaTarget = JavaAnnotationNames.JAVA_TARGET_ANNOTATION;
            JavaAnnotation targetAnnotation = annotationOwner.findAnnotation(javaTarget);
            if (targetAnnotation != null) {
                return new TargetAnnotationDescriptor(targetAnnotation, c);
            }
        }
        // A Kotlin name with no entry in PARAM_MAPPINGS yields null.
        QualifiedName javaName = (QualifiedName) PARAM_MAPPINGS.get(name);
        if (javaName == null) {
            return null;
        }
        JavaAnnotation annotation = annotationOwner.findAnnotation(javaName);
        if (annotation == null) {
            return null;
        }
        // The flag passed here, false, reaches only LazyAnnotationDescriptor, the fallback for
        // classes that match no special case.
        return createMappedAnnotation(c, annotation, false);
    }

    public static AnnotationDescriptor createMappedAnnotation(ComponentContext c, JavaAnnotation annotation, boolean flag) {
        ClassIdentifier classId = TypeFormatter.classIdOf(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation.annotation)));
        if (classId.equals(ClassIdentifier.topLevel(JavaAnnotationNames.JAVA_DEPRECATED))) {
            return new DeprecatedAnnotationDescriptor(annotation, c);
        }
        if (classId.equals(ClassIdentifier.topLevel(JavaAnnotationNames.JAVA_RETENTION))) {
            return new AllValueArgsDescriptor(annotation, c);
        }
        if (classId.equals(ClassIdentifier.topLevel(JavaAnnotationNames.JAVA_DOCUMENTED))) {
            return new AnnotationDescriptorBase(c, annotation, KotlinAnnotationNames.DOCUMENTED);
        }
        // The Java target annotation yields null from this method, and its descriptor is built
        // only in mapAnnotation.
        if (classId.equals(ClassIdentifier.topLevel(JavaAnnotationNames.JAVA_TARGET_ANNOTATION))) {
            return null;
        }
        // Any other annotation class gets a LazyAnnotationDescriptor that carries the caller's
        // flag.
        return new LazyAnnotationDescriptor(c, annotation, flag);
    }

    public static final Map PARAM_MAPPINGS = CapacityUtil.mapOf(new KeyValuePair[]{
            new KeyValuePair(KotlinAnnotationNames.DEPRECATED, JavaAnnotationNames.JAVA_DEPRECATED),
            new KeyValuePair(KotlinAnnotationNames.RETENTION, JavaAnnotationNames.JAVA_RETENTION),
            new KeyValuePair(KotlinAnnotationNames.DOCUMENTED, JavaAnnotationNames.JAVA_DOCUMENTED)});

    /**
     * Shared identifiers for the annotation arguments named message, allowedTargets and value.
     */
    public static final SimpleName MESSAGE_NAME = SimpleName.identifier("message");
    public static final SimpleName ALLOWED_TARGETS_NAME = SimpleName.identifier("allowedTargets");
    public static final SimpleName VALUE_NAME = SimpleName.identifier("value");
}
