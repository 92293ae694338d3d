package unnamed;

/** The fully qualified name of a package (see FqName). */
public final class PackageName extends FqName {
    /**
     * The dotted package name is passed on to FqName unchanged.
     */
    public PackageName(String text) {
        super(text);
    }
}
