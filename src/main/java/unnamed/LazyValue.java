/*
 * Computes its value on the first invoke and caches it, so later calls return the cached value,
 * even when it is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value computed on first use, once, under its storage's lock. */
public final class LazyValue {
    public final Storage storage;
    private Function0 compute;
    private Object value;

    public LazyValue(Storage storage, Function0 compute) {
        this.storage = storage;
        this.compute = compute;
    }

    public Object invoke() {
        synchronized (storage.lock) {
            // A null compute marks the value as done. If compute throws, it stays set and the next
            // invoke tries again.
            if (compute != null) {
                value = compute.invoke();
                compute = null;
            }
            return value;
        }
    }
}
