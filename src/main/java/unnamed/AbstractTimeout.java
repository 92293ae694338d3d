package unnamed;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A timeout that a watchdog thread enforces: between enter() and exit() an operation that runs past
 * timeoutNanos makes the watchdog call sendPing(), and exit() then returns true.
 */
public abstract class AbstractTimeout extends Timeout {
    /**
     * A daemon thread, so pending timeouts do not keep the process alive. The single thread runs
     * the expiries one after another.
     */
    private static final ScheduledExecutorService WATCHDOG = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Timeout watchdog");
        thread.setDaemon(true);
        return thread;
    });

    private ScheduledFuture<?> pending;
    private boolean timedOut;

    public final synchronized void enter() {
        timedOut = false;
        // When timeoutNanos is zero or negative, nothing is scheduled and exit() returns false.
        if (timeoutNanos > 0) {
            pending = WATCHDOG.schedule(this::expire, timeoutNanos, TimeUnit.NANOSECONDS);
        }
    }

    private void expire() {
        synchronized (this) {
            // A null here means exit() already ran, so an expiry that fires late does nothing.
            if (pending == null) {
                return;
            }
            pending = null;
            timedOut = true;
        }
        // This runs outside the lock, so exit() never waits on sendPing().
        sendPing();
    }

    /** Returns true if the timeout fired since enter(). */
    public final synchronized boolean exit() {
        if (pending != null) {
            // False means an expiry that is already running is not interrupted.
            pending.cancel(false);
            pending = null;
        }
        return timedOut;
    }

    public abstract IOException newTimeoutException(IOException cause);

    /** Called on the watchdog thread when the timeout fires. */
    public abstract void sendPing();
}
