package unnamed;

/** A source handed to what a context provider builds; kind tells which source it is. */
public final class LocaleSource {
    public final int kind;

    public LocaleSource(int kind) {
        // kind tells which source this is. No range is checked here.
        this.kind = kind;
    }
}
