package unnamed;

/** A source handed to what a context provider builds; kind tells which source it is. */
public final class RegionSource {
    /**
     * kind only tells sources apart.
     */
    public final int kind;

    public RegionSource(int kind) {
        this.kind = kind;
    }
}
