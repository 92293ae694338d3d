/*
 * Base for lite messages. It keeps a static map from class to default instance, filled by
 * registerDefaultInstance. Sizing uses the MessageSchema passed to computeSize, and writing uses
 * the schema found by forMessage.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of protobuf-lite messages laid out by their message info. dynamicMethod answers the
 * runtime's requests, numbered MethodToInvoke ordinal + 1.
 */
public abstract class LiteMessageBase extends AbstractMessage {
    /**
     * A ConcurrentHashMap lets registrations and lookups come from any thread without a lock.
     */
    private static final Map DEFAULT_INSTANCES = new ConcurrentHashMap();
    public UnknownFields unknownFields = UnknownFields.DEFAULT_INSTANCE;

    public abstract Object dynamicMethod(int method, LiteMessageBase argument);

    public final Object dynamicMethod(MethodToInvoke method) {
        // Ordinals are shifted by one, so the first MethodToInvoke constant arrives as 1, always
        // with a null argument.
        return dynamicMethod(method.ordinal() + 1, null);
    }

    public static void registerDefaultInstance(Class type, LiteMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    @Override
    public int computeSize(MessageSchema sizer) {
        return sizer.getSerializedSize(this);
    }

    @Override
    public void writeTo(MessageWriter writer) throws IOException {
        MessageSchema.forMessage(this).writeTo(this, writer);
    }
}
