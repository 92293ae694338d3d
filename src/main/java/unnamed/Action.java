package unnamed;

import java.util.Map;
import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;

/**
 * Kind 6: when an actor's job completes, tells its listener and closes its message channel. Kind 2:
 * an enum class's entry names.
 */
public final class Action implements Supplier<Object>, Function1<Throwable, Unit> {
    public final Object first;
    public final int kind;
    public final Object second;

    public Action(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object get() {
        // Kind 2 only. It returns the map's live key view, not a copy.
        return ((Map<?, ?>) ((MapPluginHandler) first).first).keySet();
    }

    /**
     * Kind 6 only. The listener hears of completion before the channel closes, and the channel is
     * closed with the same cause.
     */
    @Override
    public Unit invoke(Throwable cause) {
        ((Listener) first).onComplete(cause);
        ((Channel<?>) ((MapPluginHandler) second).third).close(cause);
        return Unit.INSTANCE;
    }
}
