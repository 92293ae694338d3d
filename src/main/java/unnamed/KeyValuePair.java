package unnamed;

/** An immutable pair (Kotlin's Pair); callers read it as key/value or as first/second. */
public final class KeyValuePair {
    public final Object first;
    public final Object second;
    public final Object key;
    public final Object value;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
    }
}
