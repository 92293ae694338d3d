package unnamed;

/** A completion node under other names: isCancelled() runs it at cancellation, onFailure is told the cause. */
public abstract class CompletionNode extends DispatchedBase {
    public abstract boolean isCancelled();

    public abstract void onFailure(Throwable cause);

    @Override
    public final boolean isCancellable() {
        // Final, so subclasses decide only through isCancelled.
        return isCancelled();
    }

    @Override
    public final void onCancel(Throwable cause) {
        onFailure(cause);
    }
}
