package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes, sizes and reads a lite message by its message info. The layouts in this program
 * declare no fields, so a message's content is its unknown fields; with the message-set flag they
 * travel as message-set items (group 1 holding type id 2 and message bytes 3).
 */
public final class MessageSchema {
    private static final Map SCHEMAS = new ConcurrentHashMap();
    private static final int ITEM_START = 1 << 3 | 3;
    private static final int ITEM_END = 1 << 3 | 4;
    public final boolean messageSet;

    public MessageSchema(MessageSchemaInfo info) {
        if (info.info.length() > 1 && info.info.charAt(1) != 0) {
            throw new IllegalArgumentException("Message info with fields is not supported");
        }
        this.messageSet = (info.flags() & 2) != 0;
    }

    public static MessageSchema forMessage(Object message) {
        return (MessageSchema) SCHEMAS.computeIfAbsent(message.getClass(), type -> new MessageSchema(
                (MessageSchemaInfo) ((LiteMessageBase) message).dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO)));
    }

    public int getSerializedSize(Object message) {
        UnknownFields fields = ((LiteMessageBase) message).unknownFields;
        if (!messageSet) {
            return fields.getSerializedSize();
        }
        int size = 0;
        for (int i = 0; i < fields.count; i++) {
            int length = ((ByteSequence) fields.values[i]).size();
            size += 2 * CodedWriter.tagSize(ITEM_START) + CodedWriter.tagSize(2 << 3)
                    + CodedWriter.varintSize(fields.tags[i] >>> 3);
            size = Registry.addLengthDelimited(length, length, CodedWriter.tagSize(3 << 3), size);
        }
        return size;
    }

    public void writeTo(Object message, MessageWriter writer) {
        UnknownFields fields = ((LiteMessageBase) message).unknownFields;
        if (!messageSet) {
            fields.writeTo((Writer2) writer);
            return;
        }
        CodedWriter output = (CodedWriter) ((Writer2) writer).output;
        for (int i = 0; i < fields.count; i++) {
            output.writeTag(1, 3);
            output.writeVarint64(fields.tags[i] >>> 3, 2);
            output.writeBytes(3, (ByteSequence) fields.values[i]);
            output.writeTag(1, 4);
        }
    }

    /** Reads fields until the input's end into message's unknown fields. */
    public void mergeFrom(Object message, CodedInput input) throws InvalidMessageException {
        LiteMessageBase target = (LiteMessageBase) message;
        if (!target.unknownFields.mutable) {
            target.unknownFields = UnknownFields.newInstance();
        }
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (messageSet && tag == ITEM_START) {
                readMessageSetItem(target.unknownFields, input);
            } else if (!readField(target.unknownFields, tag, input)) {
                throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
            }
        }
    }

    private static void readMessageSetItem(UnknownFields fields, CodedInput input) throws InvalidMessageException {
        int typeId = 0;
        ByteSequence bytes = null;
        for (int tag = input.readTag(); tag != 0 && tag != ITEM_END; tag = input.readTag()) {
            if (tag == (2 << 3)) {
                typeId = input.readRawVarint32();
            } else if (tag == (3 << 3 | 2)) {
                bytes = input.readBytes();
            } else {
                readField(UnknownFields.newInstance(), tag, input);
            }
        }
        input.checkLastTagWas(ITEM_END);
        if (bytes != null) {
            fields.storeField(typeId << 3 | 2, bytes);
        }
    }

    /** Stores the field that tag starts; false for an end-group tag. */
    private static boolean readField(UnknownFields fields, int tag, CodedInput input) throws InvalidMessageException {
        switch (tag & 7) {
            case 0:
                fields.storeField(tag, input.readRawVarint64());
                return true;
            case 1:
                fields.storeField(tag, input.readRawLittleEndian64());
                return true;
            case 2:
                fields.storeField(tag, input.readBytes());
                return true;
            case 3:
                UnknownFields group = UnknownFields.newInstance();
                int inner = input.readTag();
                while (inner != 0 && readField(group, inner, input)) {
                    inner = input.readTag();
                }
                input.checkLastTagWas((tag & ~7) | 4);
                fields.storeField(tag, group);
                return true;
            case 4:
                return false;
            case 5:
                fields.storeField(tag, input.readRawLittleEndian32());
                return true;
            default:
                throw new InvalidTag();
        }
    }
}
