/*
 * A ListenableFuture that forwards every call to a delegate future. The delegate is either passed
 * in or, with the no-argument constructor, obtained from FutureAdapter.getFuture using a
 * ProjectSpec that holds this object.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingFuture implements ListenableFuture {
    public ResultCallback listener;
    public final ListenableFuture delegate;

    public DelegatingFuture() {

        // ProjectSpec receives this before delegate is assigned. Anything run during getFuture
        // therefore must not call the forwarding methods, since delegate is still null then.
        this.delegate = FutureAdapter.getFuture(new ProjectSpec(20, this));
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }

    public DelegatingFuture(ListenableFuture future) {
        // A null future fails here with NullPointerException instead of on first use.
        future.getClass();
        this.delegate = future;
    }
}
