package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** Checks on a coroutine context. */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    /** Throws the cancellation of the context's job, ours or a kotlinx one, when it is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
        // kotlinx checks only its own Job key, so a JobCore under our key needs its own check.
        CoroutineContext.Element job = context.get(DefaultContext.JOB_KEY);
        // No job, or a job of another type, passes without a check.
        if (job instanceof JobCore && !((JobCore) job).isActive()) {
            throw ((JobCore) job).getCancellationException();
        }
    }
}
