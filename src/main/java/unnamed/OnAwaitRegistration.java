package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Registers a select on a job's result: the job delivers its final state to the select once completed. */
public final class OnAwaitRegistration implements Function3 {
    public static final OnAwaitRegistration INSTANCE = new OnAwaitRegistration();

    /**
     * Only attaches a completion handler; the select is resumed later, when the job completes.
     * Always returns Unit.
     */
    @Override
    public Object invoke(Object job, Object select, Object param) {
        ((JobCore) job).invokeOnCompletion(new CompletionHandler((JobCore) job, (SelectCallback) select, 0));
        return Unit.INSTANCE;
    }
}
