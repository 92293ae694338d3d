package unnamed;

/** Shared functions over declarations: MAPPER gives a package fragment's name. */
public final class Printer {
    public static final ChildRef MAPPER = fragment -> ((PackageFragmentDescriptorImpl) fragment).fqName;

    private Printer() {
    }
}
