package unnamed;

/** The default type checker (see BuiltinHolder). */
public final class Defaults {
    /**
     * Copied once when Defaults loads, so BuiltinHolder.scope must already be set by then.
     */
    public static final BuiltinScope DEFAULT_IMPL = BuiltinHolder.scope;

    private Defaults() {
    }
}
