package unnamed;

/** A transport context: the backend name and the extras bytes of a destination. */
public final class TransportContext {
    public final String backendName;
    /**
     * Stored as passed with no copy, so the caller's later changes to the array show through.
     */
    public final byte[] extras;

    public TransportContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
