package unnamed;

/** A class id (see ClassRef), made here for top-level names. */
public final class ClassIdentifier extends ClassRef {
    public ClassIdentifier(PackageName packageName, FqName relativeName, boolean local) {
        super(packageName, relativeName, local);
    }

    public static ClassIdentifier topLevel(FqName name) {
        // Splits at the last dot: a.b.C gives package a.b and relative name C.
        return new ClassIdentifier(new PackageName(name.parent().text), new FqName(name.shortName().text), false);
    }
}
