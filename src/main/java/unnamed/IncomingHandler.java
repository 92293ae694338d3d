package unnamed;

/** Handles a decoded message that arrived on a message channel, and answers through the reply. */
public interface IncomingHandler {
    /**
     * The message is null when the codec decodes null, as JsonFormat does.
     */
    void onMessage(Object message, ReplyCallback reply);
}
