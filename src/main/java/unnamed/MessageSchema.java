/*
 * Keeps one schema per message class, built lazily from that class's message info. Sizing and
 * writing both read only the message's unknown fields, so the two must agree item by item. In
 * message-set form each item is a start-group tag, a type id, the bytes, then an end-group tag.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes and sizes a lite message by its message info. The layouts in this program
 * declare no fields, so a message's content is its unknown fields; with the message-set flag they
 * travel as message-set items (group 1 holding type id 2 and message bytes 3).
 */
public final class MessageSchema {
    /**
     * Keyed by the message's Class; computeIfAbsent builds a schema for a class only when none is
     * cached yet.
     */
    private static final Map SCHEMAS = new ConcurrentHashMap();
    /**
     * Tag for field 1 with wire type 3 (start group): 1 << 3 | 3 = 11. The end-group tag is 12,
     * which has the same one-byte size, so sizing counts this tag twice.
     */
    private static final int ITEM_START = 1 << 3 | 3;
    public final boolean messageSet;

    public MessageSchema(MessageSchemaInfo info) {
        // charAt(1) is the first char after the flags, and a non-zero value there means the layout
        // declares fields. An info string holding only the flags char passes.
        if (info.info.length() > 1 && info.info.charAt(1) != 0) {
            throw new IllegalArgumentException("Message info with fields is not supported");
        }
        // Bit value 2 of the flags char selects the message-set format; for example, flags 3 means
        // proto2 plus message set.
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
            // For each item this counts the start and end group tags, the tag of field 2 and the
            // varint of the field number; tags[i] >>> 3 drops the three wire-type bits.
            size += 2 * CodedWriter.tagSize(ITEM_START) + CodedWriter.tagSize(2 << 3)
                    + CodedWriter.varintSize(fields.tags[i] >>> 3);
            // Adds the length-delimited bytes field 3 of this item to the running total.
            size = CodedWriter.addLengthDelimited(length, length, CodedWriter.tagSize(3 << 3), size);
        }
        return size;
    }

    public void writeTo(Object message, MessageWriter writer) {
        UnknownFields fields = ((LiteMessageBase) message).unknownFields;
        if (!messageSet) {
            fields.writeTo((CodedOutputWriter) writer);
            return;
        }
        CodedWriter output = (CodedWriter) ((CodedOutputWriter) writer).output;
        for (int i = 0; i < fields.count; i++) {
            output.writeTag(1, 3);
            // The unknown field's number becomes the item's type id, written as field 2.
            output.writeVarint64(fields.tags[i] >>> 3, 2);
            output.writeBytes(3, (ByteSequence) fields.values[i]);
            output.writeTag(1, 4);
        }
    }
}
