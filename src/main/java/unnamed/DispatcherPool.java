package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The shared dispatchers: DEFAULT_DISPATCHER runs each task on a pooled background thread. */
public final class DispatcherPool {
    /**
     * Cached pool: threads are created on demand and reused, so many tasks can run at once.
     */
    private static final Executor POOL = Executors.newCachedThreadPool();

    /**
     * Throws ClassCastException unless the task is a Runnable.
     */
    public static final TaskDispatcher DEFAULT_DISPATCHER = task -> POOL.execute((Runnable) task);

    private DispatcherPool() {
    }
}
