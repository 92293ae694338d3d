package unnamed;

/** How a completed job's state holds a normal result; unbox gives the result back. */
public final class StateBoxing {
    public final Object value;

    public StateBoxing(Object value) {
        this.value = value;
    }

    /**
     * States that are not boxed pass through as they are, null included.
     */
    public static Object unbox(Object state) {
        return state instanceof StateBoxing ? ((StateBoxing) state).value : state;
    }
}
