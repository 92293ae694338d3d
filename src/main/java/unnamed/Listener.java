package unnamed;

/** Told when something completes, with the failure if it failed. */
public interface Listener {
    /**
     * A non-null cause means the work failed.
     */
    void onComplete(Throwable cause);
}
