package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of protobuf-lite messages laid out by their message info. dynamicMethod answers the
 * runtime's requests, numbered MethodToInvoke ordinal + 1.
 */
public abstract class LiteMessageBase extends AbstractMessage {
    private static final Map DEFAULT_INSTANCES = new ConcurrentHashMap();
    public UnknownFields unknownFields = UnknownFields.DEFAULT_INSTANCE;

    public abstract Object dynamicMethod(int method, LiteMessageBase argument);

    public final Object dynamicMethod(MethodToInvoke method) {
        return dynamicMethod(method.ordinal() + 1, null);
    }

    public static void registerDefaultInstance(Class type, LiteMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The registered default instance; a type not yet initialized registers on initializing. */
    public static LiteMessageBase defaultInstanceOf(Class type) {
        if (!DEFAULT_INSTANCES.containsKey(type)) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return (LiteMessageBase) DEFAULT_INSTANCES.get(type);
    }

    @Override
    public int computeSize(MessageSchema sizer) {
        return sizer.getSerializedSize(this);
    }

    @Override
    public void writeTo(MessageWriter writer) throws IOException {
        MessageSchema.forMessage(this).writeTo(this, writer);
    }

    public final byte[] toByteArray() throws IOException {
        byte[] result = new byte[computeSize(MessageSchema.forMessage(this))];
        writeTo(new Writer2(new CodedWriter(result)));
        return result;
    }

    /** A new message of type's registered default instance, read from data. */
    public static LiteMessageBase parseFrom(Class type, byte[] data) throws IOException {
        LiteMessageBase message =
                (LiteMessageBase) defaultInstanceOf(type).dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        MessageSchema.forMessage(message).mergeFrom(message, new CodedInput(data));
        return message;
    }
}
