/*
 * A job element that can never be cancelled or completed, shared through SHARED. It always reports
 * active and never cancelled, ignores cancel, and has no children. Completion and cancellation
 * handlers get a no-op handle and are never stored or run. join and getCancellationException
 * throw, because there is no end state to wait for or report.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.DisposableHandle;

public final class NonCancellableJob extends AbstractCoroutineContextElement implements QueryHandler {
    /**
     * One shared instance, keyed by DefaultContext.JOB_KEY so it sits in a context's job slot.
     */
    public static final NonCancellableJob SHARED = new NonCancellableJob(DefaultContext.JOB_KEY);

    @Override
    public final DisposableHandle invokeOnCompletion(boolean notifyOnCancel, boolean invokeImmediately, Function1 handler) {
        return NoOpDisposable.INSTANCE;
    }

    @Override
    public final DisposableHandle attachChild(ChildRef child) {
        return NoOpDisposable.INSTANCE;
    }

    @Override
    public final Object join(Continuation continuation) {
        // Throws instead of suspending, since waiting for this job would never end.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void cancel(CancellationException cause) {}

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Registration invokeOnCancellation(AbstractResult handler) {
        return NoOpDisposable.INSTANCE;
    }

    @Override
    public final boolean start() {
        // Returns false: the job is already running and has nothing to start.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final Sequence getChildren() {
        return SequencesKt.emptySequence();
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    public NonCancellableJob(CoroutineContext.Key key) {
        super(key);
    }
}
