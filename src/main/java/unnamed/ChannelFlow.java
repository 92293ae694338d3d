/*
 * Holds a flow's coroutine context, buffer capacity and overflow strategy and merges new settings
 * into them. fuse combines an incoming context, capacity and overflow with the stored ones. It
 * returns this when nothing changes and otherwise returns a subclass copy made by copyWith.
 * collect runs a CollectBlock built from the collector and this flow inside coroutineScope.
 * Subclasses supply copyWith and collectTo, which receives a ProducerScope.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public abstract class ChannelFlow implements FusibleFlow {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext descriptor, int n, BufferOverflow overflow) {
        this.context = descriptor;
        this.capacity = n;
        this.onBufferOverflow = overflow;
    }

    public Flow createProducer() {
        return null;
    }

    @Override
    public final Flow fuse(CoroutineContext descriptor, int n, BufferOverflow overflow) {
        // With CoroutineContext.plus the right side wins for matching keys, so this flow's own
        // context elements override the ones passed in.
        CoroutineContext desc = descriptor.plus(this.context);
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        int newCapacity = n;
        int currentCapacity = this.capacity;
        BufferOverflow current = this.onBufferOverflow;
        // A suspending overflow merges the capacities and keeps the current overflow strategy
        if (overflow == suspend) {
            // If the current capacity is -3, the incoming n is used as is. If n is -3 or BUFFERED, the
            // current capacity is kept. If the current capacity is BUFFERED, n is used.
            if (currentCapacity != -3) {
                if (n != -3) {
                    if (currentCapacity != Channel.BUFFERED) {
                        if (n != Channel.BUFFERED) {
                            // Two explicit sizes are added, so capacity 10 fused with 5 gives 15.
                            // An int overflow wraps to a negative value, which is clamped to
                            // Integer.MAX_VALUE.
                            int sum = currentCapacity + n;
                            if (sum < 0) {
                                sum = Integer.MAX_VALUE;
                            }
                            newCapacity = sum;
                        } else {
                            newCapacity = currentCapacity;
                        }
                    }
                } else {
                    newCapacity = currentCapacity;
                }
            }
            // Under SUSPEND the stored overflow strategy is kept. Any other incoming strategy
            // replaces it and takes n unchanged as the capacity.
            overflow = current;
        }
        // Returning this when context, capacity and overflow all match avoids allocating an
        // identical copy; the contexts are compared by equals.
        if (!Intrinsics.areEqual(desc, this.context) || newCapacity != this.capacity || overflow != current) {
            return this.copyWith(desc, newCapacity, overflow);
        }
        return this;
    }

    public abstract ChannelFlow copyWith(final CoroutineContext context, final int capacity, final BufferOverflow onBufferOverflow);

    public abstract Object collectTo(final ProducerScope scope, final Continuation continuation);

    @Override
    public String toString() {
        final ArrayList elements = new ArrayList<String>(4);
        final CoroutineContext context = this.context;
        if (context != EmptyCoroutineContext.INSTANCE) {
            elements.add("context=" + context);
        }
        final int capacity = this.capacity;
        // Only settings that differ from EmptyCoroutineContext, -3 and SUSPEND are listed; a flow with
        // all three prints as Name[].
        if (capacity != -3) {
            elements.add("capacity=" + capacity);
        }
        final BufferOverflow instance = BufferOverflow.SUSPEND;
        final BufferOverflow onBufferOverflow = this.onBufferOverflow;
        if (onBufferOverflow != instance) {
            elements.add("onBufferOverflow=" + onBufferOverflow);
        }
        final Class<?> clazz = this.getClass();
        // Settings are joined with ", " inside brackets after the class's simple name; for
        // example, capacity 64 with DROP_OLDEST lists capacity=64, onBufferOverflow=DROP_OLDEST.
        return HashFormat.appendAndClose(new StringBuilder().append(clazz.getSimpleName()).append('['),
                CollectionsKt.joinToString(elements, ", ", "", "", -1, "...", null), ']');
    }

    @Override
    public Object collect(final FlowCollector collector, final Continuation continuation) {
        // The scope call returns COROUTINE_SUSPENDED when its body suspends; that marker must pass
        // up unchanged so the caller is resumed later, and any completed result is replaced by
        // Unit.
        final Object result = CoroutineScopeKt.coroutineScope(new CollectBlock(collector, this, null, 3), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
