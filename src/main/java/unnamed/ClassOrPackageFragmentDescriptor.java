package unnamed;

/**
 * A class or a package fragment: what a class can be declared in.
 */
public interface ClassOrPackageFragmentDescriptor extends BaseMarker {
}
