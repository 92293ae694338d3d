package unnamed;

/** A transport context: the backend name and the extras bytes of a destination. */
public final class fb {
    public final String backendName;
    public final byte[] extras;

    public fb(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public static h7 a() {
        return new h7();
    }
}
