package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The scope block of ChannelFlow.collect (kind 3): a producer coroutine runs the flow's collectTo
 * into a channel of the flow's capacity and overflow, and the collector receives all it sends.
 */
public final class CollectBlock implements Function2 {
    public final FlowCollector collector;
    public final ChannelFlow flow;

    public CollectBlock(FlowCollector collector, ChannelFlow flow, Continuation completion, int kind) {
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // -3 (no channel of its own) is given the default buffer once a channel is needed.
        int capacity = flow.capacity == -3 ? Channel.BUFFERED : flow.capacity;
        Function2 producer = new Function2() {
            @Override
            public Object invoke(Object producerScope, Object producerContinuation) {
                return flow.collectTo((ProducerScope) producerScope, (Continuation) producerContinuation);
            }
        };
        // With ATOMIC start the producer cannot be cancelled before it starts, so collectTo always
        // begins running.
        ReceiveChannel channel = ProduceKt.produce((CoroutineScope) scope, flow.context, capacity,
                flow.onBufferOverflow, CoroutineStart.ATOMIC, null, producer);
        // Forwards every element the producer sends until the channel closes. If collection stops
        // early, emitAll cancels the channel.
        return FlowKt.emitAll(collector, channel, (Continuation) continuation);
    }
}
