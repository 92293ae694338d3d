package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

/**
 * A job completed from outside, such as a deferred result: a cancellation completes it at once,
 * R completes it, l awaits its result and N ties it to a parent job.
 */
public class e21 extends JobCore {
    public e21(boolean active) {
        super(active);
    }

    @Override
    protected final boolean onCancelComplete() {
        return true;
    }

    public final boolean R(Object state) {
        return complete(state);
    }

    /** A cancelled parent cancels this job; a null parent leaves it on its own. */
    public final void N(JobCore parent) {
        if (parent != null) {
            parent.onComplete(new Function1() {
                @Override
                public Object invoke(Object cause) {
                    if (cause != null) {
                        cancelWith((Throwable) cause);
                    }
                    return UnitValue.INSTANCE;
                }
            });
        }
    }

    /** The result (or thrown failure) once completed; until then suspends and resumes the continuation with it. */
    public final Object l(final ey continuation) {
        if (isCompleted()) {
            return resultOf(STATE.get(this), true);
        }
        onComplete(new Function1() {
            @Override
            public Object invoke(Object cause) {
                continuation.resumeWith(resultOf(STATE.get(e21.this), false));
                return UnitValue.INSTANCE;
            }
        });
        return SuspendState.COROUTINE_SUSPENDED;
    }

    private static Object resultOf(Object state, boolean rethrow) {
        if (!(state instanceof HandledException)) {
            return StateBoxing.unbox(state);
        }
        Throwable cause = ((HandledException) state).cause;
        if (rethrow) {
            ResultKt.throwOnFailure(ResultKt.createFailure(cause));
        }
        return ResultKt.createFailure(cause);
    }
}
