package unnamed;

/** Told that a task ended without a result. */
public interface CancelCallback {
    /**
     * Takes no arguments because a task that ended without a result has nothing to report.
     */
    void signalDone();
}
