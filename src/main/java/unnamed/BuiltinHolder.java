package unnamed;

/** Holds the shared type checker. */
public final class BuiltinHolder {
    /**
     * One checker shared by all callers.
     */
    public static final BuiltinScope scope = new BuiltinScope();

    private BuiltinHolder() {
    }
}
