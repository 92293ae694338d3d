package unnamed;

/** A mutable reference shared with a helper method. */
public final class ArrayHolder {
    /**
     * Public and mutable: the helper writes its result here for the caller.
     */
    public Object value;
}
