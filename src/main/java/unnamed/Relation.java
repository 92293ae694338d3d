package unnamed;

/** A relation between two values; apply answers a Boolean. */
public interface Relation {
    /**
     * The Boolean comes back boxed as an Object, so callers must cast it.
     */
    Object apply(Object first, Object second);
}
