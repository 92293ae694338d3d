/*
 * A key wrapping one string and equal and hashed by that string, so it can key hash maps; two keys
 * with null strings are equal.
 */
package unnamed;

/** A command key compared by value. */
public final class CommandKey {
    public final String key;

    public CommandKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CommandKey && java.util.Objects.equals(key, ((CommandKey) other).key);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(key);
    }
}
