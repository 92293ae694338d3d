package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine's job, which is also its body's continuation: its context is the parent context plus
 * this job, the body's result completes it, and its final state resumes the caller.
 */
public abstract class AbstractCoroutine extends JobCore implements Continuation {
    public final CoroutineParent uCont;
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineParent uCont, CoroutineContext parentContext) {
        super(true);
        this.uCont = uCont;
        // The context carries this job, so code running in it sees this coroutine as its job.
        this.context = parentContext.plus(this);
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        Object state;
        try {
            // A failed Result throws here and becomes a HandledException state.
            ResultKt.throwOnFailure(result);
            state = result;
        } catch (Throwable failure) {
            state = new HandledException(false, failure);
        }
        complete(state);
    }

    @Override
    protected void afterCompletion(Object state) {
        // A HandledException state resumes the caller with a failure carrying its cause. Any other
        // state is unboxed and passed on.
        uCont.resumeWith(state instanceof HandledException
                ? ResultKt.createFailure(((HandledException) state).cause) : StateBoxing.unbox(state));
    }
}
