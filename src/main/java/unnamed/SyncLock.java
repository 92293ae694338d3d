package unnamed;

/** Holds the object whose monitor guards a shared state. */
public final class SyncLock {
    /**
     * Callers synchronize on this object, not on the SyncLock.
     */
    public final Object lock;

    public SyncLock(Object lock) {
        this.lock = lock;
    }
}
