package unnamed;

/** Builder of a GeneratedMessage; unknown fields gather here across merges. */
public abstract class BuilderBase implements Cloneable {
    /**
     * Starts as the shared empty sequence and is replaced rather than changed.
     */
    public ByteSequence unknownFields = ByteSequence.EMPTY;

    public abstract GeneratedMessage build();

    public abstract BuilderBase mergeFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException;

    public abstract BuilderBase mergeFrom(Message message);
}
