package unnamed;

/** A value computed on first use, once, under its storage's lock. */
public final class LazyValue {
    public final Storage storage;
    private Task2 compute;
    private Object value;

    public LazyValue(Storage storage, Task2 compute) {
        this.storage = storage;
        this.compute = compute;
    }

    public Object invoke() {
        synchronized (storage.lock) {
            if (compute != null) {
                value = compute.create();
                compute = null;
            }
            return value;
        }
    }
}
