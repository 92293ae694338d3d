package unnamed;

/** The next-link value of a list node that has been closed. */
public final class Sentinels {
    /**
     * Compared by identity, so this one instance marks every closed node.
     */
    public static final Symbol REMOVED = new Symbol("CLOSED");

    private Sentinels() {
    }
}
