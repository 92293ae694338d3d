package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** A flow made by a producer block, buffered with the given capacity and overflow, run in a context. */
public final class BufferedFlow implements Flow<Object> {
    private final Flow<Object> flow;

    public BufferedFlow(Function2 block, CoroutineContext context, int capacity, BufferOverflow overflow) {
        // flowOn is applied last, so the producer and buffer run in context while collection stays
        // in the caller's.
        flow = FlowKt.flowOn(FlowKt.buffer(FlowKt.channelFlow(block), capacity, overflow), context);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        // Each collect runs the producer block anew.
        return flow.collect(collector, continuation);
    }
}
