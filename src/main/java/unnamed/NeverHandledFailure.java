/*
 * A BaseCoroutine whose handleJobException returns false for every exception, so it never reports
 * one as handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class NeverHandledFailure extends BaseCoroutine {
    @Override
    public final boolean handleJobException(Throwable exception) {
        return false;
    }

    public NeverHandledFailure(CoroutineContext context, CoroutineParent continuation) {
        super(context, continuation);
    }
}
