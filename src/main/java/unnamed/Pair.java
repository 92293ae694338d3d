/*
 * Immutable two-value holder with value equality. Both components are compared with equals, and
 * hashCode and equals call methods on them directly.
 */
package unnamed;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Pair) && ((Pair) obj).first.equals(this.first) && ((Pair) obj).second.equals(this.second);
    }

    public final int hashCode() {
        // With XOR, Pair(a, b) and Pair(b, a) have the same hash, and so does any pair of two
        // equal values.
        return this.first.hashCode() ^ this.second.hashCode();
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
