package unnamed;

/** The marker of a claimed reusable continuation slot. */
public final class EmptyMarker {
    /**
     * Created once at class load; all claimed slots share this one instance.
     */
    public static final Symbol MARKER = new Symbol("REUSABLE_CLAIMED");

    private EmptyMarker() {
    }
}
