package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A suspend function's frame: each resume runs invokeSuspend again, and its outcome (value or
 * thrown failure) goes on to the completion unless it suspended again.
 */
public abstract class SuspendFrame implements Continuation {
    public final Continuation completion;

    public SuspendFrame(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // A suspended call resumes this frame later, so nothing goes to the completion now.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable t) {
            // Wrapped as a Result failure, so the completion receives it as a value instead of a
            // thrown exception.
            outcome = ResultKt.createFailure(t);
        }
        completion.resumeWith(outcome);
    }
}
