package unnamed;

/** Ends a dispatched call for its callback. */
public interface Completer {
    /**
     * callback names which dispatched call is ending.
     */
    void complete(CallbackHandle callback);
}
