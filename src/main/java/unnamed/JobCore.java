package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * A job's state machine. While running its state is incomplete: it holds the installed nodes and,
 * once cancelled, the cause (cancellable nodes are told then). Completing stores the final state,
 * a HandledException for a failure or a StateBoxing for a result, and tells the nodes left. Every
 * node runs at most once.
 */
public class JobCore extends AbstractCoroutineContextElement implements AbstractResult {
    /**
     * complete writes the state through this updater; readers use the volatile field directly.
     */
    public static final AtomicReferenceFieldUpdater STATE =
            AtomicReferenceFieldUpdater.newUpdater(JobCore.class, Object.class, "_state");
    private volatile Object _state;

    public JobCore(boolean active) {
        super(DefaultContext.JOB_KEY);
        // A job starts incomplete. With active false, toString reports it as New.
        _state = new Incomplete(active);
    }

    /** Whether a cancellation completes this job at once instead of waiting for its body. */
    protected boolean onCancelComplete() {
        // By default cancelWith only records the cause and tells the cancellable nodes, and
        // complete must still be called.
        return false;
    }

    /**
     * Returning true marks the failure as handled. Cancellations never reach this method.
     */
    public boolean handleJobException(Throwable cause) {
        return false;
    }

    /**
     * Runs once, after the nodes are told and outside the lock.
     */
    protected void afterCompletion(Object state) {
    }

    public String nameString() {
        return getClass().getSimpleName();
    }

    public final boolean isActive() {
        Object state = _state;
        // A cancelling job is still incomplete but no longer active.
        return state instanceof Incomplete && ((Incomplete) state).active && ((Incomplete) state).cause == null;
    }

    public final boolean isCompleted() {
        return !(_state instanceof Incomplete);
    }

    public final boolean isCancelled() {
        Object state = _state;
        // True while cancelling and also after a job ends with a HandledException.
        return state instanceof HandledException || state instanceof Incomplete && ((Incomplete) state).cause != null;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // A null cause is replaced, so cancel never stores a null cause.
        cancelWith(cause != null ? cause : new CancellationWithoutStackTrace("Job was cancelled"));
    }

    /** Cancels with the cause; false when already cancelled or completed. */
    public final boolean cancelWith(Throwable cause) {
        ArrayList<DispatchedBase> cancellable;
        synchronized (this) {
            Object state = _state;
            // Only the first cancel counts; later ones, or a cancel after completion, change
            // nothing.
            if (!(state instanceof Incomplete) || ((Incomplete) state).cause != null) {
                return false;
            }
            ((Incomplete) state).cause = cause;
            // Cancellable nodes are taken out under the lock, so complete cannot tell them a
            // second time.
            cancellable = ((Incomplete) state).take(true);
        }
        // Handlers run outside the lock, so handler code never runs while this job's monitor is
        // held.
        notifyNodes(cancellable, cause);
        if (onCancelComplete()) {
            // complete sees the stored cause and ends cancelled, whatever state is proposed here.
            complete(new HandledException(false, cause));
        }
        return true;
    }

    /** Completes with the given state, a HandledException for a failure; false once completed. */
    public final boolean complete(Object proposed) {
        Object finalState;
        ArrayList<DispatchedBase> left;
        synchronized (this) {
            Object state = _state;
            if (!(state instanceof Incomplete)) {
                return false;
            }
            // A recorded cancellation overrides the proposed state, even a normal result.
            Throwable cancelled = ((Incomplete) state).cause;
            if (cancelled != null) {
                finalState = new HandledException(false, cancelled);
            } else {
                // A result is boxed so that even a null result is a completed state. A
                // HandledException is kept as the failure.
                finalState = proposed instanceof HandledException ? proposed : new StateBoxing(proposed);
            }
            // All remaining nodes are taken before the state changes, so none is told twice.
            left = ((Incomplete) state).take(false);
            STATE.set(this, finalState);
        }
        Throwable cause = finalState instanceof HandledException ? ((HandledException) finalState).cause : null;
        // Cancellations are never passed to handleJobException. The handled flag is set before any
        // node hears of the failure.
        if (cause != null && !(cause instanceof CancellationException) && handleJobException(cause)) {
            HandledException.HANDLED_UPDATER.set(finalState, 1);
        }
        notifyNodes(left, cause);
        afterCompletion(finalState);
        return true;
    }

    /** Installs the node, or runs it now when the job is already past the point it waits for. */
    public final DisposableHandle invokeOnCompletion(DispatchedBase node) {
        // Set before installing, whether the node is kept or run now.
        node.job = this;
        Throwable cause;
        synchronized (this) {
            Object state = _state;
            if (state instanceof Incomplete) {
                cause = ((Incomplete) state).cause;
                // After cancellation, a cancellable node runs at once with the cause instead of
                // waiting for completion.
                if (cause == null || !node.isCancellable()) {
                    ((Incomplete) state).nodes.add(node);
                    return node;
                }
            } else {
                // After completion every node runs at once, with the failure cause, or null for a
                // result.
                cause = state instanceof HandledException ? ((HandledException) state).cause : null;
            }
        }
        node.onCancel(cause);
        // Nothing was installed, so there is nothing to dispose.
        return NoOpDisposable.INSTANCE;
    }

    /** Calls the handler with the failure cause, or null, once the job has completed. */
    public final DisposableHandle onComplete(final Function1 handler) {
        return invokeOnCompletion(new DispatchedBase() {
            @Override
            public boolean isCancellable() {
                // Not cancellable: it waits through cancellation and runs only on completion.
                return false;
            }

            @Override
            public void onCancel(Throwable cause) {
                handler.invoke(cause);
            }
        });
    }

    /**
     * No effect once completed, because the node list went away with the incomplete state.
     */
    final synchronized void removeNode(DispatchedBase node) {
        Object state = _state;
        if (state instanceof Incomplete) {
            ((Incomplete) state).nodes.remove(node);
        }
    }

    public final CancellationException getCancellationException() {
        Object state = _state;
        Throwable cause;
        if (state instanceof Incomplete) {
            cause = ((Incomplete) state).cause;
            if (cause == null) {
                // Only a cancelling or completed job has a cancellation exception to give.
                throw new IllegalStateException("Job is still new or active: " + this);
            }
        } else {
            cause = state instanceof HandledException ? ((HandledException) state).cause : null;
        }
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        // Wraps a cause that is not a cancellation, or explains a normal completion when there is
        // no cause.
        CancellationException exception = new CancellationException(
                nameString() + (cause == null ? " has completed normally" : " was cancelled"));
        exception.initCause(cause);
        return exception;
    }

    @Override
    public String toString() {
        Object state = _state;
        // New, Active and Cancelling are incomplete states; Cancelled and Completed are final.
        String text = state instanceof Incomplete
                ? (((Incomplete) state).cause != null ? "Cancelling" : ((Incomplete) state).active ? "Active" : "New")
                : (state instanceof HandledException ? "Cancelled" : "Completed");
        return nameString() + '{' + text + "}@" + Integer.toHexString(System.identityHashCode(this));
    }

    private static void notifyNodes(ArrayList<DispatchedBase> nodes, Throwable cause) {
        for (DispatchedBase node : nodes) {
            node.onCancel(cause);
        }
    }

    /** The running state: nodes still to tell, the cancellation cause once cancelled. */
    private static final class Incomplete {
        boolean active;
        Throwable cause;
        final ArrayList<DispatchedBase> nodes = new ArrayList<>();

        Incomplete(boolean active) {
            this.active = active;
        }

        // Takes out the cancellable nodes only, or all of them.
        ArrayList<DispatchedBase> take(boolean cancellableOnly) {
            ArrayList<DispatchedBase> taken = new ArrayList<>();
            // Walks backward so removals don't shift unvisited indexes. add(0, ...) keeps install
            // order.
            for (int i = nodes.size() - 1; i >= 0; i--) {
                if (!cancellableOnly || nodes.get(i).isCancellable()) {
                    taken.add(0, nodes.remove(i));
                }
            }
            return taken;
        }
    }
}
