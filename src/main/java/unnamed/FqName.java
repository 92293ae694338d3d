/*
 * Wraps a dotted name and derives the parent, the last segment and children from its dots;
 * equality, hashing and printing use the text alone.
 */
package unnamed;

/** A dot-separated fully qualified name, such as a package or class name; "" is the root. */
public class FqName {
    public final String text;

    public FqName(String text) {
        this.text = text;
    }

    public final boolean isRoot() {
        return text.isEmpty();
    }

    public final FqName parent() {
        // With no dot the parent is root: "a.b" gives "a", and "a" gives "".
        int dot = text.lastIndexOf('.');
        return new FqName(dot < 0 ? "" : text.substring(0, dot));
    }

    public final Identifier shortName() {
        // Without a dot, lastIndexOf is -1, so the whole text is kept.
        return new Identifier(text.substring(text.lastIndexOf('.') + 1));
    }

    public final FqName child(Identifier name) {
        // Root children skip the dot, giving "x" rather than ".x".
        return new FqName(isRoot() ? name.text : text + '.' + name.text);
    }

    public final String asString() {
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FqName && text.equals(((FqName) o).text);
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return text;
    }
}
