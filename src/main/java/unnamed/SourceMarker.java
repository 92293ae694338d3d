package unnamed;

/** Where a declaration comes from; NONE when unknown. */
public final class SourceMarker implements SourceInfo {
    /**
     * equals is identity, so another marker named NO_SOURCE is not NONE.
     */
    public static final SourceMarker NONE = new SourceMarker("NO_SOURCE");
    public final String name;

    public SourceMarker(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
