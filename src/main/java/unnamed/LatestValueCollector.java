/*
 * Gives a flow latest-value behaviour. Each emit cancels the job launched for the previous value,
 * which is kept in the shared ValueBox. It then launches a new coroutine in the scope that runs
 * SuspendLambdaRunner with the owner, the downstream collector and the new value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

/** Takes each upstream value: cancels the transform still running for the previous one and starts one for it. */
public final class LatestValueCollector implements FlowCollector<Object> {
    public final ValueBox previous;
    public final CoroutineScope scope;
    public final FlowSource owner;
    public final FlowCollector<Object> input;

    public LatestValueCollector(ValueBox previous, CoroutineScope scope, FlowSource owner, FlowCollector<Object> input) {
        this.previous = previous;
        this.scope = scope;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        Job running = (Job) previous.value;
        if (running != null) {
            // The cancel is requested and not awaited, so the old job may still be finishing when
            // the new one starts.
            running.cancel(null);
        }
        // UNDISPATCHED runs the new body on this thread up to its first suspension before launch
        // returns, and emit itself returns Unit without suspending.
        previous.value = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                new SuspendLambdaRunner(owner, input, value, (Continuation<Object>) continuation));
        return Unit.INSTANCE;
    }
}
