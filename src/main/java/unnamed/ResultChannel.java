package unnamed;

/** Where scan results go: the listener that receives them, when one is set. */
public final class ResultChannel {
    /**
     * Volatile, so a listener set on one thread is seen by the thread that delivers results.
     */
    public volatile Object listener;
}
