package unnamed;

/** The next-link value of a list node that has been closed. */
public final class Sentinels {
    public static final Marker3 REMOVED = new Marker3("CLOSED");

    private Sentinels() {
    }
}
