package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The block (kind 5) that runs a flow's flowCollect into the collector it is given. */
public final class ChannelFlowRunner implements Function2 {
    public final AbstractChannelFlow flow;

    public ChannelFlowRunner(AbstractChannelFlow flow, Continuation completion, int kind) {
        this.flow = flow;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The continuation is passed straight through, so flowCollect's result or suspension goes
        // back to the caller.
        return flow.flowCollect((FlowCollector) collector, (Continuation) continuation);
    }
}
