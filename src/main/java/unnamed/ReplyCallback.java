package unnamed;

/** Receives the decoded reply to a message sent on a message channel. */
public interface ReplyCallback {
    /**
     * Gets the reply already decoded, not the raw bytes.
     */
    void reply(Object reply);
}
