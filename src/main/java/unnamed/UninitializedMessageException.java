package unnamed;

/**
 * Thrown by build() when the message lacks required fields. kind is the role number its thrower
 * passes.
 */
public class UninitializedMessageException extends RuntimeException {
    public final int kind;

    public UninitializedMessageException(int kind) {
        // The message is fixed, so kind alone tells throwers apart.
        super("Message was missing required fields.");
        this.kind = kind;
    }
}
