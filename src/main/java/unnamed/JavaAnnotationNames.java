/*
 * Holds qualified-name constants for four Java annotations: Target, Retention, Deprecated and
 * Documented. KotlinAnnotationNames declares their Kotlin counterparts in the same order, so the
 * two classes line up field by field.
 */
package unnamed;

/** Fully qualified names of the Java annotations that have Kotlin counterparts. */
public final class JavaAnnotationNames {
    public static final QualifiedName JAVA_TARGET_ANNOTATION = new QualifiedName("java.lang.annotation.Target");
    public static final QualifiedName JAVA_RETENTION = new QualifiedName("java.lang.annotation.Retention");
    public static final QualifiedName JAVA_DEPRECATED = new QualifiedName("java.lang.Deprecated");
    public static final QualifiedName JAVA_DOCUMENTED = new QualifiedName("java.lang.annotation.Documented");

    private JavaAnnotationNames() {
    }
}
