package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Static helpers of the protobuf runtime and the data encoders. */
public final class Registry {
    private Registry() {
    }

    /** total plus a length-delimited field: its tag, the varint of length, then payloadSize bytes. */
    public static int addLengthDelimited(int length, int payloadSize, int tagSize, int total) {
        return total + tagSize + CodedWriter.varintSize(length) + payloadSize;
    }

    /** A field's property map of one entry: annotation type to its value. */
    public static HashMap createEntry(Class type, Object value) {
        return BooleanHashing.annotationMap(type, value);
    }

    public static HashMap config(Class type, Object value) {
        return BooleanHashing.annotationMap(type, value);
    }

    /** The field's properties, frozen. */
    public static Map register(Map properties) {
        return BooleanHashing.register(properties);
    }
}
