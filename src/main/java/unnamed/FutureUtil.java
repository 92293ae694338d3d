package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future to which listeners can be added. */
public final class FutureUtil {
    public final CompletableFuture<?> future;

    private FutureUtil(CompletableFuture<?> future) {
        this.future = future;
    }

    public static FutureUtil wrap(CompletableFuture<?> future) {
        return new FutureUtil(future);
    }

    /** A future already done with value. */
    public static ListenableFuture immediate(Object value) {
        CompleterFuture future = new CompleterFuture(new ResultCallback());
        future.complete(value);
        return future;
    }

    /** Runs the listener on the executor once the future is done. */
    public void addListener(Runnable listener, Executor executor) {
        // The listener runs whether the future succeeds or fails, and it gets no result.
        future.whenComplete((value, error) -> executor.execute(listener));
    }
}
