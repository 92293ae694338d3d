package unnamed;

/** Takes a client and the completion that its call's result goes to. */
public interface ResultConsumer {
    /**
     * request is the client. result is the completion its call's answer goes to.
     */
    void accept(Object request, Object result);
}
