/*
 * Parses the message from coded input in one pass. Each tag selects a field; scalar fields set
 * their presence bit in bits and store the value. Item bytes collect into a list that is frozen at
 * the end. A message field merges with an earlier occurrence through readNested. Any other tag
 * goes to parseUnknownField, and the unknown bytes written there become unknownFields.
 * DEFAULT_INSTANCE has its three message fields pointing at itself, because the static block runs
 * after the instance is assigned.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extendable message laid out like Kotlin metadata's Type; bits marks the optional fields set.
 * Field numbers: capacity 1, items 2 (raw message bytes), enabled 3, size 4, inner 5,
 * threshold 6, depth 7, limit 8, timeout 9, nested 10, extra 11, count 12, subset 13, offset 14.
 */
public final class Settings extends GeneratedMessage {
    public static final Settings DEFAULT_INSTANCE = new Settings();
    public static final MessageParser PARSER = Settings::new;
    /**
     * Presence bits: enabled 0x1, size 0x2, inner 0x4, limit 0x8, threshold 0x10, depth 0x20,
     * timeout 0x40, count 0x80, nested 0x100, extra 0x200, subset 0x400, offset 0x800, capacity
     * 0x1000. items has none.
     */
    public int bits;
    public List items;
    public boolean enabled;
    public int size;
    public Settings inner;
    public int limit;
    public int threshold;
    public int depth;
    public int timeout;
    public int count;
    public Settings nested;
    public int extra;
    public Settings subset;
    public int offset;
    public int capacity;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    private Settings() {
    }

    public Settings(SettingsBuilder builder) {
        this.unknownFields = builder.unknownFields;
        this.extensions = builder.extensions;
    }

    public Settings(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        // Defaults go in first, so a field absent from the input keeps the empty list or
        // DEFAULT_INSTANCE instead of null.
        initFields();
        ByteArrayOutputStream unknownBytes = new ByteArrayOutputStream();
        CodedWriter unknownOutput = new CodedWriter(unknownBytes);
        // Set once items holds a fresh mutable list for this parse. The first item replaces the
        // shared empty list, and later items append to it.
        boolean ownItems = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // A tag is the field number shifted left by 3, ORed with the wire type. For
                // example, 8 is field 1 as a varint, 18 is field 2 length-delimited and 42 is
                // field 5 length-delimited. Tag 0 means end of input.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bits |= 0x1000;
                        capacity = input.readInt32();
                        break;
                    case 18:
                        if (!ownItems) {
                            items = new ArrayList();
                            ownItems = true;
                        }
                        items.add(input.readBytes());
                        break;
                    case 24:
                        bits |= 0x1;
                        enabled = input.readBool();
                        break;
                    case 32:
                        bits |= 0x2;
                        size = input.readInt32();
                        break;
                    case 42:
                        inner = readNested(inner, 0x4, input, registry);
                        break;
                    case 48:
                        bits |= 0x10;
                        threshold = input.readInt32();
                        break;
                    case 56:
                        bits |= 0x20;
                        depth = input.readInt32();
                        break;
                    case 64:
                        bits |= 0x8;
                        limit = input.readInt32();
                        break;
                    case 72:
                        bits |= 0x40;
                        timeout = input.readInt32();
                        break;
                    case 82:
                        nested = readNested(nested, 0x100, input, registry);
                        break;
                    case 88:
                        bits |= 0x200;
                        extra = input.readInt32();
                        break;
                    case 96:
                        bits |= 0x80;
                        count = input.readInt32();
                        break;
                    case 106:
                        subset = readNested(subset, 0x400, input, registry);
                        break;
                    case 112:
                        bits |= 0x800;
                        offset = input.readInt32();
                        break;
                    default:
                        // A false result from parseUnknownField ends the loop, just as tag 0 does.
                        done = !parseUnknownField(input, unknownOutput, registry, tag);
                        break;
                }
            }
        } catch (InvalidMessageException e) {
            // The partly filled message travels with the exception, so the caller can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } finally {
            // The finally block runs on failure too, so even a partial message gets an
            // unmodifiable items list and its unknown bytes.
            if (ownItems) {
                items = Collections.unmodifiableList(items);
            }
            // Flushing first makes sure any bytes the writer buffered reach unknownBytes before
            // they are copied.
            unknownOutput.flush();
            unknownFields = ByteSequence.copyFrom(unknownBytes.toByteArray());
        }
    }

    private void initFields() {
        items = Collections.EMPTY_LIST;
        inner = DEFAULT_INSTANCE;
        nested = DEFAULT_INSTANCE;
        subset = DEFAULT_INSTANCE;
    }

    /** A message field read a second time merges into the first, as protobuf does. */
    private Settings readNested(Settings current, int bit, CodedInput input, ExtensionRegistry registry)
            throws InvalidMessageException {
        Settings read = (Settings) input.readMessage(PARSER, registry);
        // Read before the bit is set, so present tells whether this field already appeared earlier
        // in the same parse.
        boolean present = (bits & bit) != 0;
        bits |= bit;
        // On the first occurrence the read message is used as is. On a repeat, a builder seeded
        // with the earlier value merges the new one, and buildPartial returns the result.
        return present ? newBuilder(current).mergeFrom(read).buildPartial() : read;
    }

    public static SettingsBuilder newBuilder(Settings prototype) {
        return SettingsBuilder.newBuilder().mergeFrom(prototype);
    }

    public boolean hasThreshold() {
        // Tests the presence bit, so an explicit threshold of 0 still counts as set.
        return (bits & 0x10) == 0x10;
    }
}
