package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * A job completed from outside, such as a deferred result: a cancellation completes it at once,
 * complete completes it, awaitInternal awaits its result and initParentJob ties it to a
 * parent job.
 */
public class DeferredJob extends JobCore {
    public DeferredJob(boolean active) {
        super(active);
    }

    @Override
    protected final boolean onCancelComplete() {
        return true;
    }

    /** A cancelled parent cancels this job; a null parent leaves it on its own. */
    public final void initParentJob(JobCore parent) {
        if (parent != null) {
            parent.onComplete(new Function1() {
                @Override
                public Object invoke(Object cause) {
                    // A parent that completes normally (null cause) leaves this job running.
                    if (cause != null) {
                        cancelWith((Throwable) cause);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** The result (or thrown failure) once completed; until then suspends and resumes the continuation with it. */
    public final Object awaitInternal(final Continuation continuation) {
        if (isCompleted()) {
            // Already completed: a failure is thrown here rather than returned, as it would be
            // from a direct call.
            return resultOf(STATE.get(this), true);
        }
        // The handler reads the state when it runs after completion. It resumes with a Result,
        // with failures wrapped by createFailure.
        onComplete(new Function1() {
            @Override
            public Object invoke(Object cause) {
                continuation.resumeWith(resultOf(STATE.get(DeferredJob.this), false));
                return Unit.INSTANCE;
            }
        });
        // Tells the caller the coroutine suspended; the handler above resumes it later.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    private static Object resultOf(Object state, boolean rethrow) {
        if (!(state instanceof HandledException)) {
            // A state that is not a failure may be boxed; unbox gives the plain result.
            return StateBoxing.unbox(state);
        }
        Throwable cause = ((HandledException) state).cause;
        if (rethrow) {
            // throwOnFailure on a fresh failure always throws, so the return below is reached only
            // when rethrow is false.
            ResultKt.throwOnFailure(ResultKt.createFailure(cause));
        }
        return ResultKt.createFailure(cause);
    }
}
