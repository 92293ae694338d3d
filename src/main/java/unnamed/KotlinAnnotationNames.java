/*
 * Holds qualified-name constants for Kotlin's Target, Retention, Deprecated and MustBeDocumented
 * annotations. The private constructor leaves only the static fields to read.
 */
package unnamed;

/** Fully qualified names of Kotlin's own annotations. */
public final class KotlinAnnotationNames {
    public static final QualifiedName TARGET = new QualifiedName("kotlin.annotation.Target");
    public static final QualifiedName RETENTION = new QualifiedName("kotlin.annotation.Retention");
    public static final QualifiedName DEPRECATED = new QualifiedName("kotlin.Deprecated");
    public static final QualifiedName DOCUMENTED = new QualifiedName("kotlin.annotation.MustBeDocumented");

    private KotlinAnnotationNames() {
    }
}
