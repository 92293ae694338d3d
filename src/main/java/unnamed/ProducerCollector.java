package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A collector that drops every value; it needs no context of its own. */
public final class ProducerCollector implements FlowCollector {
    @Override
    public Object emit(Object value, Continuation continuation) {
        // Returns at once without suspending; the value is discarded.
        return Unit.INSTANCE;
    }
}
