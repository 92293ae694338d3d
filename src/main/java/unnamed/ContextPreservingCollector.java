/*
 * Runs each emit through ChannelFlowJob.withContext with itself as the block, and the block's
 * invoke passes the value on to downstream.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Emits each value to the downstream collector inside the downstream's own context, undispatched. */
public final class ContextPreservingCollector implements FlowCollector, Function2 {
    public final FlowCollector downstream;
    public final CoroutineContext emitContext;
    private final Object countOrElement;

    public ContextPreservingCollector(FlowCollector downstream, CoroutineContext emitContext) {
        this.downstream = downstream;
        this.emitContext = emitContext;
        // Prepared once here and reused by every emit rather than redone for each value.
        this.countOrElement = ThreadContextHelper.prepare(emitContext);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return ChannelFlowJob.withContext(emitContext, value, countOrElement, this, continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // The continuation arrives untyped through Function2 and is cast back for emit.
        return downstream.emit(value, (Continuation) continuation);
    }
}
