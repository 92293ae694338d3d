/*
 * Holds the qualified name kotlin.internal.PlatformDependent as a shared constant.
 */
package unnamed;

public abstract class PlatformDependentMarker {
    public static final QualifiedName PLATFORM_DEPENDENT_NAME = new QualifiedName("kotlin.internal.PlatformDependent");
}
