package unnamed;

/** Builder of an AbstractMessageBase; unknown fields gather here across merges. */
public abstract class BuilderBase implements Cloneable {
    public ByteSequence unknownFields = ByteSequence.EMPTY;

    public abstract AbstractMessageBase build();

    public abstract BuilderBase mergeFrom(CodedInput input, ExtensionLookup registry) throws InvalidMessageException;

    public abstract BuilderBase mergeFrom(BuildableMessage message);
}
