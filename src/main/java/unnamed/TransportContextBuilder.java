package unnamed;

/** Builder of a transport context. */
public final class TransportContextBuilder {
    public String backendName;
    public byte[] extras;

    /**
     * Unset fields go through as null; build checks nothing.
     */
    public TransportContext build() {
        return new TransportContext(backendName, extras);
    }
}
