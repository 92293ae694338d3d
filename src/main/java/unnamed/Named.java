package unnamed;

/** Something with a name. */
public abstract class Named {
    /**
     * Each subclass supplies its own name; nothing here stores it.
     */
    public abstract String getName();
}
