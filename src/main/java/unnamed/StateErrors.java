package unnamed;

/**
 * Throws IllegalStateException for an unexpected state, naming the value.
 */
public final class StateErrors {
    private StateErrors() {
    }

    /**
     * Always throws; a null value shows as the text null.
     */
    public static void fail(String prefix, Object value) {
        throw new IllegalStateException(prefix + value);
    }
}
