/*
 * Holds a type's attributes in a TreeMap, so iteration follows the key order. Equality and hash
 * depend only on the entries.
 */
package unnamed;

import java.util.TreeMap;

/** The attributes of a type: AttributeValues by their key's registry index. */
public final class Attributes {
    public static final NumericAttribute REGISTRY = new NumericAttribute();
    public static final Attributes EMPTY = new Attributes();

    /**
     * Raw map; the key order decides the iteration order.
     */
    public final TreeMap entries = new TreeMap();

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same entries are equal.
        return o instanceof Attributes && entries.equals(((Attributes) o).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
