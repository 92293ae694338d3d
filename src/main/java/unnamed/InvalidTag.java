package unnamed;

/** A tag whose wire type is not one of protobuf's. */
public final class InvalidTag extends InvalidMessageException {
    /**
     * The message is fixed. unfinishedMessage stays null until the thrower sets it.
     */
    public InvalidTag() {
        super("Protocol message tag had invalid wire type.");
    }
}
