package unnamed;

/**
 * The protobuf coded output stream's common face; CodedWriter is the encoder. writer is the
 * message writer that wraps this output, so nested writes can reach it.
 */
public abstract class CodedOutput {
    /**
     * Null until a CodedOutputWriter is built over this output.
     */
    public MessageWriter writer;

    public abstract void writeTag(int fieldNumber, int wireType);

    public abstract void writeBytes(int fieldNumber, ByteSequence value);
}
