/*
 * Invoking this block sends the owner's first value into the channel given as scope, and blocks
 * until the channel takes it or refuses it. It then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

/** Kind 1: a store's data flow block, which sends the owner's data once. */
public final class FlowBlock implements Function2<Object, Object, Object> {
    public final MapPluginHandler owner;
    public final Object continuation;
    public final int kind;

    public FlowBlock(MapPluginHandler owner, Object continuation, int kind) {
        this.owner = owner;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The send's result is dropped; kind and the stored continuation play no part in this
        // call.
        ChannelsKt.trySendBlocking((SendChannel<Object>) scope, owner.first);
        return Unit.INSTANCE;
    }
}
