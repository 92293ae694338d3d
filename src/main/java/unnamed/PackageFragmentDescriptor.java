package unnamed;

/** A part of a package's contents inside one module. */
public interface PackageFragmentDescriptor extends DeclarationDescriptor {
}
