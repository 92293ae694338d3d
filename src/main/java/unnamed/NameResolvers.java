/*
 * Turns indices into a class's metadata string tables into names: a plain Identifier, or a class
 * path split into a package part and a class part.
 */
package unnamed;

import java.util.List;

/** Reads names from metadata string tables; a class name is "package/path/Outer.Inner". */
public final class NameResolvers {
    private NameResolvers() {
    }

    /**
     * Example: "a/b/Outer.Inner" gives package "a.b" and class "Outer.Inner", not local.
     * ".x/Local" gives package "x" and is local. A name without '/' gets the empty package.
     */
    public static ClassRef classIdOf(CallRecord resolver, int index) {
        String name = ((List<String>) resolver.primary).get(index);
        boolean local = name.startsWith(".");
        if (local) {
            name = name.substring(1);
        }
        int slash = name.lastIndexOf('/');
        return new ClassRef(new PackageName(slash < 0 ? "" : name.substring(0, slash).replace('/', '.')),
                new FqName(name.substring(slash + 1)), local);
    }

    public static Identifier nameOf(NameTable table, int index) {
        return new Identifier(table.strings.get(index));
    }
}
