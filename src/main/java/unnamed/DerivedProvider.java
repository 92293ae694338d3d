package unnamed;

/** Kind 15: provides the event store of the package that the source names. */
public final class DerivedProvider implements ValueSource {
    public final int kind;
    public final ValueSource source;

    public DerivedProvider(int kind, ValueSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object getValue() {
        // A new store on every call. A source value that is not a String throws
        // ClassCastException.
        return new TransportStore((String) source.getValue());
    }
}
