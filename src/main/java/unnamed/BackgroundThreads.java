package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared background executor; its idle threads end after a minute.
 */
public final class BackgroundThreads {
    /**
     * Cached pool: threads are added as needed without bound and reused while idle.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private BackgroundThreads() {
    }

    public static Executor executor() {
        return EXECUTOR;
    }
}
