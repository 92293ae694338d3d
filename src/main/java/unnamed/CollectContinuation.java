/*
 * Holds the suspended state of a collect call on delegate: invokeSuspend stores the resumed
 * result, sets the top bit of label, and re-enters delegate.collect with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CollectContinuation extends SuspendFrame {
    public Object input;

    public final Flow delegate;

    public int label;

    public CollectContinuation(Flow delegate, Continuation completion) {
        super(completion);

        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= 0x80000000;
        return this.delegate.collect(null, this);
    }
}
