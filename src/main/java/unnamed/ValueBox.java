package unnamed;

/** A mutable slot that a lambda shares with its creator. */
public final class ValueBox {
    /**
     * Null until something stores a value; the box never changes it itself.
     */
    public Object value;
}
