package unnamed;

/** A simple name made from an identifier string (see Identifier). */
public final class SimpleName extends Identifier {
    public SimpleName(String text) {
        super(text);
    }

    /**
     * Makes a new instance on each call; names are not shared.
     */
    public static SimpleName identifier(String text) {
        return new SimpleName(text);
    }
}
