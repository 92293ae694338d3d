package unnamed;

/** The marker of a claimed reusable continuation slot. */
public final class EmptyMarker {
    public static final Marker3 MARKER = new Marker3("REUSABLE_CLAIMED");

    private EmptyMarker() {
    }
}
