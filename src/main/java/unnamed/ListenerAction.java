package unnamed;

/** Something done with a registered listener. */
public interface ListenerAction {
    /**
     * The listener arrives untyped, as an Object.
     */
    void handleResult(Object listener);
}
