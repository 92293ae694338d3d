package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/** Kind 5: the enum entries of a class, in order, or null when it has none. */
public final class Thunk implements Function0<Object> {
    public final int kind;
    public final MapPluginHandler owner;

    public Thunk(int kind, MapPluginHandler owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Throws ClassCastException unless owner.first holds a Map.
        Map<?, ?> entries = (Map<?, ?>) owner.first;
        // An empty map gives null rather than an empty list; otherwise each call returns a fresh
        // list of the values, in map order.
        return entries.isEmpty() ? null : new ArrayList<>(entries.values());
    }
}
