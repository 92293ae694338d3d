package unnamed;

/** An immutable pair (Kotlin's Pair), read by its first and second fields. */
public final class KeyValuePair {
    /**
     * Both fields are final. With no equals override, two pairs compare by identity only.
     */
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
