package unnamed;

/** A mutable int shared with a helper method. */
public final class IndexHolder {
    /**
     * Public and mutable so a helper can change it and the caller reads the result.
     */
    public int value;
}
