package unnamed;

/** Class names with a rule of their own: kotlin.Result's inline type needs no mangled names. */
public final class ClassNameConstants {
    /**
     * A dotted Kotlin name, not a JVM name with slashes.
     */
    public static final QualifiedName EXEMPT_CLASS = new QualifiedName("kotlin.Result");

    private ClassNameConstants() {
    }
}
