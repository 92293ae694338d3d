package unnamed;

/** A loader's helper part. */
public final class LoaderHelper {
    public final int kind;

    public LoaderHelper(int kind) {
        // kind is stored only. No range is checked here.
        this.kind = kind;
    }
}
