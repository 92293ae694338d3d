/*
 * Parses one message from a coded input into cachedValue, items and options, and hands every other
 * tag to parseUnknownField, which writes to a buffer that becomes unknownFields. The builder
 * constructor copies only the unknown fields and extensions.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extendable message laid out like Kotlin metadata's Constructor: int32 cachedValue (field 1,
 * default 6), repeated items (field 2, raw message bytes) and repeated int32 options (field 31).
 */
public final class ListMessage extends GeneratedMessage {
    public static final ListMessage DEFAULT_INSTANCE = ListMessageBuilder.newBuilder().buildPartial();
    public static final MessageParser PARSER = ListMessage::new;
    public int bitField;
    public int cachedValue;
    public List items;
    public List options;

    public ListMessage(ListMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
        this.extensions = builder.extensions;
    }

    public ListMessage(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        // Defaults are set before reading, so absent fields read as 6 and as empty lists.
        cachedValue = 6;
        items = Collections.EMPTY_LIST;
        options = Collections.EMPTY_LIST;
        ByteArrayOutputStream unknownBytes = new ByteArrayOutputStream();
        CodedWriter unknownOutput = new CodedWriter(unknownBytes);
        // Bit 1 marks items and bit 2 marks options as lists made here. This keeps the shared
        // empty list from being added to, and only new lists get wrapped as unmodifiable in
        // finally.
        int owned = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits plus the wire type: 8 is field
                // 1 varint, 18 is field 2 length-delimited, 248 is field 31 varint and 250 is
                // field 31 packed; 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // Bit 1 of bitField records that cachedValue was present, even when it
                        // equals the default.
                        bitField |= 1;
                        cachedValue = input.readInt32();
                        break;
                    case 18:
                        if ((owned & 1) == 0) {
                            items = new ArrayList();
                            owned |= 1;
                        }
                        items.add(input.readBytes());
                        break;
                    case 248:
                        if ((owned & 2) == 0) {
                            options = new ArrayList();
                            owned |= 2;
                        }
                        options.add(input.readInt32());
                        break;
                    case 250:
                        // The packed form of options: one length-delimited run of varints.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        // An empty packed run leaves options unallocated, so it stays the shared
                        // empty list.
                        if ((owned & 2) == 0 && input.getBytesUntilLimit() > 0) {
                            options = new ArrayList();
                            owned |= 2;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            options.add(input.readInt32());
                        }
                        // Restoring the outer limit lets the rest of the message be read after the
                        // packed run.
                        input.popLimit(oldLimit);
                        break;
                    default:
                        // A false return from parseUnknownField ends the loop as if end of input
                        // had been reached.
                        done = !parseUnknownField(input, unknownOutput, registry, tag);
                        break;
                }
            }
        } catch (InvalidMessageException e) {
            // finally still runs before the exception leaves, so the attached partial message
            // already has frozen lists and its unknown fields set.
            throw e.setUnfinishedMessage(this);
        } finally {
            if ((owned & 1) != 0) {
                items = Collections.unmodifiableList(items);
            }
            if ((owned & 2) != 0) {
                options = Collections.unmodifiableList(options);
            }
            unknownOutput.flush();
            // The bytes are copied only after flush, so any output the writer still buffers is
            // included.
            unknownFields = ByteSequence.copyFrom(unknownBytes.toByteArray());
        }
    }
}
