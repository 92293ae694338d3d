package unnamed;

/**
 * Completes the future handed out for a deferred result. resolver is completed if that future is
 * cancelled; type tags the future for debugging.
 */
public final class FutureCompleter {
    public SettableResult resolver;
    public CompleterFuture future;
    public Object type;

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable cause) {
        return future.setException(cause);
    }

    public boolean setCancelled() {
        return future.cancel(false);
    }
}
