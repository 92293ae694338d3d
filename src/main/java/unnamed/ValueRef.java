package unnamed;

/** A slot holding one value. */
public final class ValueRef {
    /**
     * Null until something stores a value; nothing here resets it.
     */
    public Object value;
}
