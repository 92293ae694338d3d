package unnamed;

/** Runs pending callbacks with a status code. */
public final class CallbackDispatcher {
    public void dispatch(PendingCallback callback, int code) {
        // Runs on the calling thread and passes the code on unchanged.
        callback.run(code);
    }
}
