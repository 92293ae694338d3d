package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation with a reusable slot: while the slot holds EmptyMarker.MARKER a cancellation is
 * only recorded in it, for whoever claimed the slot to act on.
 */
public final class CompletableState implements Continuation {
    /**
     * The updater finds the field by name and needs it to be volatile, so renaming or changing the
     * field breaks class initialization.
     */
    public static final AtomicReferenceFieldUpdater UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(CompletableState.class, Object.class, "_reusableCancellableContinuation");
    /**
     * Non-null means the slot is claimed. ContentListener.isPending reads it through UPDATER.
     */
    private volatile Object _reusableCancellableContinuation;
    public final Continuation continuation;

    public CompletableState(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
