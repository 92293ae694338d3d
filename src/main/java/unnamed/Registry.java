package unnamed;

/** Static helpers of the protobuf runtime and the data encoders. */
public final class Registry {
    private Registry() {
    }

    /** total plus a length-delimited field: its tag, the varint of length, then payloadSize bytes. */
    public static int addLengthDelimited(int length, int payloadSize, int tagSize, int total) {
        return total + tagSize + CodedWriter.varintSize(length) + payloadSize;
    }
}
