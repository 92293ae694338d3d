package unnamed;

/** The annotations of a declaration; EMPTY when it has none. */
public final class Annotations {
    public static final Annotations EMPTY = new Annotations();

    /**
     * Private: EMPTY is the only instance, so identity checks against it hold.
     */
    private Annotations() {
    }
}
