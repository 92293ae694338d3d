package unnamed;

/** UninitializedMessageException under the name ListMessageBuilder uses. */
public final class CodedException extends UninitializedMessageException {
    public CodedException(int kind) {
        super(kind);
    }
}
