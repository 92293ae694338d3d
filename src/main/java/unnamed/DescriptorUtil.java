package unnamed;

/** Descriptor helpers: a declaration's module, a class's fully qualified name, a module's refiner. */
public final class DescriptorUtil {
    public static final int initMarker = 0;

    private DescriptorUtil() {
    }

    /** The module a declaration belongs to, found through its containers; null if none. */
    public static ModuleRef moduleOf(DeclarationDescriptor declaration) {
        DeclarationDescriptor current = declaration;
        // Stops at the first ModuleRef. A chain that ends in null returns null.
        while (current != null && !(current instanceof ModuleRef)) {
            current = current.getContainingDeclaration();
        }
        return (ModuleRef) current;
    }

    /** A module sees types through the default refiner. */
    public static TypeSubstitution refinerFor(ModuleRef module) {
        return TypeSubstitution.DEFAULT;
    }

    public static FqName fqNameOf(ClassDescriptorImpl descriptor) {
        DeclarationDescriptor container = descriptor.getContainingDeclaration();
        if (container instanceof PackageFragmentDescriptorImpl) {
            // Top-level class: the package name plus the class name, so a.b and C give a.b.C.
            return ((PackageFragmentDescriptorImpl) container).fqName.child(descriptor.getName());
        }
        if (container instanceof ClassDescriptorImpl) {
            // Nested class: recurses upward, so Outer.Inner in a.b gives a.b.Outer.Inner.
            return fqNameOf((ClassDescriptorImpl) container).child(descriptor.getName());
        }
        // No package or class container: the bare name becomes a one-segment name.
        return new FqName(descriptor.getName().text);
    }
}
