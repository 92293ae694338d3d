package unnamed;

import kotlin.jvm.functions.Function0;

/** A value computed once under the storage's lock; null is a value too. */
public final class LazyNullableValue {
    public final Storage storage;
    public final Function0<?> compute;
    /**
     * A separate done flag lets a null result count as computed, so compute runs only once.
     */
    private boolean done;
    private Object value;

    public LazyNullableValue(Storage storage, Function0<?> compute) {
        this.storage = storage;
        this.compute = compute;
    }

    public Object get() {
        synchronized (storage.lock) {
            if (!done) {
                // If compute throws, done stays false and the next get tries again.
                value = compute.invoke();
                done = true;
            }
            return value;
        }
    }
}
