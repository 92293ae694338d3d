package unnamed;

/** A registration with nothing to take back. */
public final class NoOpDisposable implements Registration {
    /**
     * One shared instance; the private constructor keeps it the only one.
     */
    public static final NoOpDisposable INSTANCE = new NoOpDisposable();

    private NoOpDisposable() {
    }

    @Override
    public void dispose() {
    }
}
