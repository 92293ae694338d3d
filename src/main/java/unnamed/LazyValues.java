package unnamed;

/** Reads a property backed by a lazy value. */
public final class LazyValues {
    private LazyValues() {
    }

    public static Object getValue(LazyValue value, Object property) {
        // Each read takes the storage's lock, and only the first read computes the value.
        return value.invoke();
    }
}
