package unnamed;

/** Told the result of a task that succeeded. */
public interface SuccessCallback {
    /**
     * Failures never reach this callback; the result is untyped, so callers cast it.
     */
    void onResult(Object result);
}
