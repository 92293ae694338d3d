package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * A cancellable continuation: state is the continuation it resumes, at most once. parentHandle is
 * its registration on the parent job, whose cancellation fails it unless a claimed reusable slot
 * postpones that.
 */
public class ContentListener {
    public final Object state;
    public DisposableHandle parentHandle;
    private final AtomicBoolean resumed = new AtomicBoolean();

    public ContentListener(Continuation delegate) {
        this.state = delegate;
    }

    public Throwable createException(JobCore parent) {
        // Uses the parent's own cancellation exception rather than making a new one.
        return parent.getCancellationException();
    }

    /** Whether the continuation sits in a reusable slot that has been claimed. */
    public boolean isPending() {
        // True only for a CompletableState whose slot field is set.
        return state instanceof CompletableState && CompletableState.UPDATER.get(state) != null;
    }

    public void completeWith(Throwable cause) {
        // Goes through resumeWith, so it is dropped if a resume already happened.
        resumeWith(ResultKt.createFailure(cause));
    }

    /** Leaves the parent job. */
    public void finishCancellation() {
        // Null when the listener was never registered on a parent.
        if (parentHandle != null) {
            parentHandle.dispose();
        }
    }

    public void resumeWith(Object result) {
        // The first call wins and any later result, failure or not, is dropped.
        if (resumed.compareAndSet(false, true)) {
            ((Continuation) state).resumeWith(result);
        }
    }

    /** Resumes with Unit in the calling thread, on behalf of the given event loop. */
    public void dispatch(QueuedTask loop) {
        // Runs synchronously in the calling thread rather than being queued on loop.
        resumeWith(Unit.INSTANCE);
    }
}
