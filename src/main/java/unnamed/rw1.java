package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** A package fragment provider: a: has no fragment of a package, b: collects them, k: sub-packages (obfuscated names kept). */
public interface rw1 {
    boolean a(FqName packageName);

    void b(FqName packageName, ArrayList destination);

    Collection k(FqName packageName, ChildRef nameFilter);
}
