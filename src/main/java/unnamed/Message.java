package unnamed;

/** A protobuf-lite message that knows its encoded size and writes itself. */
public interface Message {
    boolean isInitialized();

    int getSerializedSize();

    void writeTo(CodedWriter output);
}
