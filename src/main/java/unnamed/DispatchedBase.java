package unnamed;

/** A job completion node: told the cause when its job is cancelled or completes. */
public abstract class DispatchedBase {
    public abstract boolean isCancellable();

    public abstract void onCancel(Throwable cause);
}
