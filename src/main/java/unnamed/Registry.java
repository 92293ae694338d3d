package unnamed;

/** Static helper of the protobuf runtime. */
public final class Registry {
    private Registry() {
    }

    /** total plus a length-delimited field: its tag, the varint of length, then payloadSize bytes. */
    public static int addLengthDelimited(int length, int payloadSize, int tagSize, int total) {
        return total + tagSize + CodedWriter.varintSize(length) + payloadSize;
    }
}
