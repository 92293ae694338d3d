/*
 * A channel-backed flow whose values come from the abstract flowCollect, with a transformer flow
 * kept only for toString. collectTo hands flowCollect a SuspendBlockWrapper around the producer
 * scope, so emissions go through a FlowCollector into that scope. collect takes its own path only
 * when capacity is -3: it combines the flow's context with the caller's, runs flowCollect directly
 * if nothing changes, switches context through withContext if the interceptor stays the same, and
 * otherwise uses the superclass collect. Every method passes COROUTINE_SUSPENDED through unchanged
 * and maps any other result to Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractChannelFlow extends ChannelFlow {

    public final Flow transformer;

    public AbstractChannelFlow(int capacity, BufferOverflow onBufferOverflow, CoroutineContext context, Flow transformer) {
        super(context, capacity, onBufferOverflow);
        this.transformer = transformer;
    }

    public abstract Object flowCollect(FlowCollector collector, Continuation continuation);

    @Override
    public final Object collectTo(ProducerScope scope, Continuation continuation) {
        Object o = flowCollect(new SuspendBlockWrapper(scope), continuation);
        // Returning the suspension marker as is lets the caller resume later; any other value
        // means collection finished.
        if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Any capacity except -3 goes straight to the superclass collect.
        if (capacity != -3) {
            Object ret = super.collect(collector, continuation);
            if (ret == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return ret;
            }
            return Unit.INSTANCE;
        }
        CoroutineContext collectContext = continuation.getContext();
        CoroutineContext newContext = this.context;
        Boolean initial = false;
        FileTransfer folder = new FileTransfer(4);
        // The fold starts at false over every element of the flow's own context, and its result
        // picks how the two contexts are combined.
        Boolean foldResult = newContext.fold(initial, folder);

        // With false, CoroutineContext.plus is used, so for shared keys the flow's elements
        // replace the caller's; otherwise ContextMerger.merge is called with false.
        CoroutineContext plus = !foldResult ? collectContext.plus(newContext) : ContextMerger.merge(collectContext, newContext, false);
        // An unchanged context means no switch is needed, so flowCollect runs in the caller's
        // coroutine.
        if (Intrinsics.areEqual(plus, collectContext)) {
            Object o = flowCollect(collector, continuation);
            if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return o;
            }
            return Unit.INSTANCE;
        }
        ContinuationInterceptor.Key contextKeys = ContinuationInterceptor.Key;
        // When only the ContinuationInterceptor element matches, the flow runs under the combined context.
        // The collector is wrapped to keep its own context, unless it is already a
        // SuspendBlockWrapper or ProducerCollector.
        if (Intrinsics.areEqual(plus.get(contextKeys), collectContext.get(contextKeys))) {
            CoroutineContext currentContext = continuation.getContext();
            FlowCollector collectorContext = !(collector instanceof SuspendBlockWrapper) && !(collector instanceof ProducerCollector) ? new ContextPreservingCollector(collector, currentContext) : collector;

            // Runs a ChannelFlowRunner for this flow under the combined context with the possibly
            // wrapped collector; the thread context value is prepared from that context before the
            // call.
            Object result = ChannelFlowJob.withContext(plus, collectorContext, ThreadContextHelper.prepare(plus), new ChannelFlowRunner(this, null, 5), continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // The ContinuationInterceptor elements differ, so the superclass collect is used.
        Object ret = super.collect(collector, continuation);
        if (ret == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return ret;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // Prints the transformer first, then the superclass description after an arrow.
        return transformer + " -> " + super.toString();
    }
}
