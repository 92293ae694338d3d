package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/** The storage manager of a resolver: lazy values it makes are computed once, under its lock. */
public final class Storage {
    public final Object lock = new Object();

    /** A function whose result for each argument, null included, is computed once under the lock. */
    public CachedFunction createMemoizedFunction(Function1 compute) {
        Map<Object, Object> cache = new HashMap<>();
        return argument -> {
            synchronized (lock) {
                // Tests containsKey rather than a null get, so a null result is cached too and
                // compute runs once per argument.
                if (!cache.containsKey(argument)) {
                    cache.put(argument, compute.invoke(argument));
                }
                return cache.get(argument);
            }
        };
    }

    public Object createLazyValue(Supplier<?> compute) {
        // Shares this lock, so lazy values and memoized functions never compute at the same time.
        return LazyKt.lazy(lock, compute::get);
    }
}
