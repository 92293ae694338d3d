package unnamed;

/** A thread-safe lazy value (Kotlin's SynchronizedLazyImpl): create() runs once, on the first getValue(). */
public final class IconCache {
    /** Makes the value; implemented by the lazy factories (MapIconSupplier, ServiceFactory). */
    public interface Initializer {
        Object create();
    }

    private static final Object UNSET = new Object();
    private Initializer initializer;
    private volatile Object value = UNSET;

    public IconCache(Initializer initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.create();
                initializer = null;
            }
            return value;
        }
    }
}
