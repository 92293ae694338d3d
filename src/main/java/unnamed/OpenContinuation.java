/*
 * Continuation frame for a suspended TaggedHolder.resumeSuspended call. resumeWith stores the
 * result, marks the label as re-entered and calls back into the owner. It forwards the outcome to
 * the outer completion unless the owner suspends again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The frame of a suspended TaggedHolder.resumeSuspended: its label and the result it resumes with. */
public final class OpenContinuation implements Continuation<Object> {
    public final TaggedHolder owner;
    public final Continuation<Object> completion;
    public int label;
    public Object result;

    public OpenContinuation(TaggedHolder owner, Continuation<Object> completion) {
        this.owner = owner;
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        // The sign bit tells resumeSuspended that this frame is being reused rather than started
        // fresh, and the low bits keep the step number.
        label |= Integer.MIN_VALUE;
        Object outcome = owner.resumeSuspended(this);
        // The suspended marker means the owner will resume this frame later, so the completion
        // must not be called yet.
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }
}
