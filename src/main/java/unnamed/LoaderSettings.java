package unnamed;

/** A loader's settings part. */
public final class LoaderSettings {
    public final int kind;

    public LoaderSettings(int kind) {
        // kind is stored only. No range is checked here.
        this.kind = kind;
    }
}
