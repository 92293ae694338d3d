/*
 * Hands out one shared cached thread pool for background work and a main-thread executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executors of the camera pipeline. */
public final class ExecutorSource {
    private static final Executor IO = Executors.newCachedThreadPool();

    private ExecutorSource() {
    }

    public static Executor ioExecutor() {
        return IO;
    }

    public static Executor mainExecutor() {
        // Each call makes a new Handler, and tasks posted through it run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
