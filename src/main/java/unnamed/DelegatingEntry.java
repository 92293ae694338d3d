package unnamed;

/** An index entry that resolves requests through its own resolver. */
public final class DelegatingEntry implements IndexEntry {
    /**
     * The entry keeps no state of its own beyond this resolver.
     */
    public final ValueResolver resolver;

    public DelegatingEntry(ValueResolver resolver) {
        this.resolver = resolver;
    }
}
