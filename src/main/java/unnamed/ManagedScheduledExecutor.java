/*
 * Wraps a single replaceable ScheduledThreadPoolExecutor behind the ScheduledExecutorService
 * interface. Delegating calls that do not block read the pool and call it while holding lock, so
 * they cannot race updatePoolSize swapping in a new pool; blocking calls fetch the pool under the
 * lock and wait outside it. updatePoolSize only creates a new pool after the old one has been shut
 * down, which lets this executor be used again after shutdown. close shuts down and then waits
 * until the current pool terminates.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ManagedScheduledExecutor implements Executor, ScheduledExecutorService, AutoCloseable {
    /**
     * Guards reads and writes of pool; it is never held while a caller waits on the pool.
     */
    public final Object lock;
    /**
     * Not final because updatePoolSize replaces it; read it only under lock.
     */
    public ScheduledThreadPoolExecutor pool;

    /**
     * One factory shared by every pool this class creates, so replacement pools make threads the
     * same way.
     */
    public static final PoolThreadFactory threadFactory;

    public ManagedScheduledExecutor() {
        Object lock = new Object();
        this.lock = lock;
        // Starts with one core thread; zero keep-alive means threads above the core size are not
        // kept idle, and rejected tasks go to RejectionHandler.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, threadFactory);
        executor.setKeepAliveTime(0L, TimeUnit.MILLISECONDS);
        executor.setRejectedExecutionHandler(new RejectionHandler());
        this.pool = executor;
    }

    public final void updatePoolSize(ThreadingConfig config) {
        config.getClass();
        ThreadPoolExecutor executor;
        synchronized (this.lock) {
            // A shut-down pool is replaced before resizing.
            if (this.pool.isShutdown()) {
                // Same settings as the constructor, so a replacement pool behaves like the first
                // one.
                ScheduledThreadPoolExecutor replacement = new ScheduledThreadPoolExecutor(1, threadFactory);
                replacement.setKeepAliveTime(0L, TimeUnit.MILLISECONDS);
                replacement.setRejectedExecutionHandler(new RejectionHandler());
                this.pool = replacement;
            }

            executor = this.pool;
        }

        // Resizing runs outside the lock, on the pool read inside it. An empty worker list still
        // gives one core thread: max(1, 0) = 1, while four workers give 4.
        executor.setCorePoolSize(Math.max(1, config.workers().size()));
    }

    /** The current pool, read under the lock; callers that block use it outside the lock. */
    private ScheduledThreadPoolExecutor currentPool() {
        synchronized (this.lock) {
            return this.pool;
        }
    }

    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // The wait runs outside the lock, so tasks and other threads can still call this executor.
        return currentPool().awaitTermination(timeout, unit);
    }

    public final ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        synchronized (this.lock) {
            return this.pool.schedule(runnable, delay, unit);
        }
    }

    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        ScheduledFuture<?> future;
        synchronized (this.lock) {
            future = this.pool.scheduleAtFixedRate(runnable, initialDelay, period, unit);
        }
        return future;
    }

    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        ScheduledFuture<?> future;
        synchronized (this.lock) {
            future = this.pool.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
        }
        return future;
    }

    /**
     * Shutdown affects only the current pool; a later updatePoolSize makes a fresh one.
     */
    public final void shutdown() {
        synchronized (this.lock) {
            this.pool.shutdown();
        }
    }

    public final List<Runnable> shutdownNow() {
        synchronized (this.lock) {
            return this.pool.shutdownNow();
        }
    }

    public final <T> Future<T> submit(Callable<T> callable) {
        synchronized (this.lock) {
            return this.pool.submit(callable);
        }
    }

    public final <T> Future<T> submit(Runnable runnable, T result) {
        synchronized (this.lock) {
            return this.pool.submit(runnable, result);
        }
    }

    public final Future<?> submit(Runnable runnable) {
        synchronized (this.lock) {
            return this.pool.submit(runnable);
        }
    }

    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        // invokeAll and invokeAny block outside the lock, so the tasks can submit more work.
        return currentPool().invokeAll(tasks);
    }

    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return currentPool().invokeAll(tasks, timeout, unit);
    }

    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return currentPool().invokeAny(tasks);
    }

    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return currentPool().invokeAny(tasks, timeout, unit);
    }

    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        synchronized (this.lock) {
            return this.pool.schedule(callable, delay, unit);
        }
    }

    public final boolean isShutdown() {
        synchronized (this.lock) {
            return this.pool.isShutdown();
        }
    }

    public final boolean isTerminated() {
        synchronized (this.lock) {
            return this.pool.isTerminated();
        }
    }

    public final void execute(Runnable command) {
        // A null command throws here, before the lock is taken.
        command.getClass();
        synchronized (this.lock) {
            this.pool.execute(command);
        }
    }

    @Override
    public final void close() {
        ForkJoinPool commonPool = ForkJoinPool.commonPool();
        if ((Object) this != commonPool) {
            // An already terminated pool needs nothing more. Otherwise shut down, then wait in
            // one-day steps until termination.
            boolean terminated = this.isTerminated();
            if (!terminated) {
                this.shutdown();
                boolean interrupted = false;

                while (true) {
                    if (terminated) {
                        if (interrupted) {
                            // The interrupt swallowed while waiting is restored once the pool has
                            // terminated, so callers still see it.
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }

                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
            }
        }
    }

    static {
        threadFactory = new PoolThreadFactory(0);
    }
}
