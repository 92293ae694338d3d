package unnamed;

/** Builder of a GeneratedMessage; unknown fields gather here across merges. */
public abstract class MessageBuilder implements Cloneable {
    /**
     * Starts as the shared empty sequence, so it is never null.
     */
    public ByteSequence unknownFields = ByteSequence.EMPTY;

    public abstract Message build();

    /**
     * Throws InvalidMessageException when the input cannot be read as this message.
     */
    public abstract MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry registry)
            throws InvalidMessageException;

    public abstract MessageBuilder mergeFrom(GeneratedMessage message);
}
