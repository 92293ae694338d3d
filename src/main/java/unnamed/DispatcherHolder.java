/*
 * Supplies DispatcherPool's shared default dispatcher, and holds a SyncLock built around a fresh
 * Object.
 */
package unnamed;

public final class DispatcherHolder implements DispatcherProvider {
    public final SyncLock lock = new SyncLock(new Object());

    @Override
    public final TaskDispatcher getDispatcher() {
        return DispatcherPool.DEFAULT_DISPATCHER;
    }
}
