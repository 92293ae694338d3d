package unnamed;

/** A package fragment with no members, for classes that were not found in it. */
public final class EmptyPackage extends PackageFragmentDescriptorImpl implements ClassOrPackageFragmentDescriptor {
    public EmptyPackage(ModuleRef module, PackageName packageName, int flags) {
        super(module, packageName);
    }
}
