package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow transformed latest-first: each upstream value restarts the transform, which emits to the
 * downstream collector (collector is the transform, sink the upstream).
 */
public final class FlowSource {
    public final Function3<Object, Object, Object, Object> collector;
    public final Upstream sink;

    public FlowSource(Flow<?> upstream, Function3<Object, Object, Object, Object> transform) {
        this.collector = transform;
        // Nothing is collected yet; upstream runs only when emit is given a collector and a
        // continuation.
        this.sink = (valueCollector, continuation) -> upstream.collect((FlowCollector) valueCollector, (Continuation) continuation);
    }

    /** Collects the upstream into a collector. */
    public interface Upstream {
        /**
         * Returns what collect returns, which may be the coroutine suspension marker.
         */
        Object emit(Object collector, Object continuation);
    }
}
