package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** A package fragment provider: whether it has no fragment of a package, its fragments of one, and the sub-packages of one. */
public interface PackageFragmentProvider {
    boolean isEmpty(FqName packageName);

    /**
     * Appends to destination rather than returning a new collection.
     */
    void collectPackageFragments(FqName packageName, ArrayList destination);

    Collection getSubPackagesOf(FqName packageName, ChildRef nameFilter);
}
