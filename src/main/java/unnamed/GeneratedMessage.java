package unnamed;

/**
 * Base of extendable protobuf-lite messages that parse their own fields; fields they do not know
 * are kept as raw bytes in unknownFields.
 */
public abstract class GeneratedMessage implements Message {
    public ByteSequence unknownFields = ByteSequence.EMPTY;
    public ExtensionSet extensions = ExtensionSet.EMPTY;

    /** No layout here has required fields; items and extensions are kept raw. */
    @Override
    public boolean isInitialized() {
        // Always true, so building never fails over a missing field.
        return true;
    }

    /** Copies a field this message does not know onto unknownOutput; false at an end-group tag. */
    protected final boolean parseUnknownField(CodedInput input, CodedWriter unknownOutput,
            ExtensionRegistry registry, int tag) throws InvalidMessageException {
        // Passes on skipField's answer: false means an end-group tag closed the group, so the
        // caller stops.
        return input.skipField(tag, unknownOutput);
    }
}
