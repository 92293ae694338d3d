package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A collector that hands each value on to the downstream collector; kind tells the wrappers apart. */
public final class SinkWrapper implements FlowCollector {
    public final FlowCollector downstream;
    public final int kind;

    public SinkWrapper(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    /**
     * Every kind forwards the same way, and the suspension result is passed straight back.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
