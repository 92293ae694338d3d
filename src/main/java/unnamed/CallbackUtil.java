package unnamed;

/** Adds capture callbacks to an aggregate. */
public final class CallbackUtil {
    private CallbackUtil() {
    }

    public static void add(CallbackAggregate aggregate, Object callback) {
        // Appends to the end, and the same callback may be added twice.
        aggregate.callbacks.add(callback);
    }
}
