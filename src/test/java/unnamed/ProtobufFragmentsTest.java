/*
 * Unit tests, run without Robolectric, for pieces of a protocol buffer runtime. They cover parsing
 * and merging of a list message and a settings message, the unknown field set and its wire output,
 * and message-set encoding. They also cover a sorted map split between an array and an overflow
 * map, map merging, read-only iterators, raw memory access and a length-limited stream. Inputs and
 * expected outputs are literal wire bytes, where a tag is the field number shifted left three bits
 * plus the wire type.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import org.junit.Test;

public class ProtobufFragmentsTest {
    /**
     * Each int keeps only its low eight bits, so values such as 0xF8 become negative bytes.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    private static ListMessage parseList(byte[] data) throws Exception {
        return (ListMessage) ListMessageBuilder.newBuilder().mergeFrom(new CodedInput(data), new ExtensionRegistry()).build();
    }

    /** What writeTo gives for message, through the writer over a coded output. */
    private static byte[] write(LiteMessageBase message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedWriter output = new CodedWriter(out);
        message.writeTo(new CodedOutputWriter(output));
        output.flush();
        return out.toByteArray();
    }

    @Test
    public void listMessageReadsKnownAndUnknownFields() throws Exception {
        // cachedValue 7, one item {08 01}, option 5, then unknown field 100 = 1
        byte[] data = bytes(0x08, 7, 0x12, 2, 0x08, 1, 0xF8, 1, 5, 0xA0, 6, 1);
        // 0x08 is field 1 as a varint and 0x12 is field 2, length-delimited. 0xF8 0x01 is 248,
        // field 31 as a varint, and 0xA0 0x06 is 800, field 100 as a varint. Field 100 is unknown,
        // so its three bytes are kept verbatim.
        ListMessage message = parseList(data);
        assertEquals(7, message.cachedValue);
        assertEquals(Arrays.asList(ByteSequence.copyFrom(bytes(0x08, 1))), message.items);
        assertEquals(Arrays.asList(5), message.options);
        assertEquals(ByteSequence.copyFrom(bytes(0xA0, 6, 1)), message.unknownFields);

        // Packed options read as the plain form; cachedValue keeps its default 6.
        ListMessage packed = parseList(bytes(0xFA, 1, 2, 5, 6));
        // 0xFA 0x01 is 250, field 31 with wire type 2, so the length 2 and the values 5 and 6 form
        // a packed list.
        assertEquals(Arrays.asList(5, 6), packed.options);
        assertEquals(6, packed.cachedValue);
    }

    @Test
    public void listMessageBuilderAppendsListsWithoutChangingBuiltMessages() throws Exception {
        // In both inputs, 0x12 0 is an empty item, 0xF8 1 is an option and 0x98 0x06 is an unknown
        // field 99; only the second input sets cachedValue, to 9.
        ListMessage first = parseList(bytes(0x12, 0, 0xF8, 1, 1, 0x98, 6, 1));
        ListMessage second = parseList(bytes(0x08, 9, 0x12, 0, 0xF8, 1, 2, 0x98, 6, 2));
        ListMessageBuilder builder = ListMessageBuilder.newBuilder();
        builder.mergeFrom((Message) first);
        ListMessage partial = builder.buildPartial();
        ListMessageBuilder copy = (ListMessageBuilder) builder.clone();
        builder.mergeFrom(second);
        // Repeated fields append, the later scalar wins and unknown bytes concatenate. The partial
        // message and the earlier clone still see only the first input.
        ListMessage merged = (ListMessage) builder.build();

        assertEquals(1, partial.items.size());
        assertEquals(Arrays.asList(1), partial.options);
        assertEquals(Arrays.asList(1), copy.buildPartial().options);
        assertEquals(Arrays.asList(1, 2), merged.options);
        assertEquals(2, merged.items.size());
        assertEquals(9, merged.cachedValue);
        assertEquals(ByteSequence.copyFrom(bytes(0x98, 6, 1, 0x98, 6, 2)), merged.unknownFields);
        // Built messages expose their lists as read-only.
        try {
            merged.items.add(ByteSequence.EMPTY);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void truncatedInputKeepsWhatWasReadInTheBuilder() {
        ListMessageBuilder builder = ListMessageBuilder.newBuilder();
        try {
            // Field 2 declares five bytes but only one follows, so parsing fails after cachedValue
            // 7 is already stored in the builder.
            builder.mergeFrom(new CodedInput(bytes(0x08, 7, 0x12, 5, 1)), new ExtensionRegistry());
            fail();
        } catch (InvalidMessageException expected) {
            assertTrue(expected.unfinishedMessage instanceof ListMessage);
        }
        assertEquals(7, builder.buildPartial().cachedValue);
    }

    @Test
    public void settingsMergeNestedMessagesFieldByField() throws Exception {
        // 0x2A is field 5, length-delimited. The first inner message sets field 4 to 1. The second
        // sets field 8 to 2 and is followed by 0x18 1, which sets field 3 to 1 outside the inner
        // message.
        byte[] innerSize = bytes(0x2A, 2, 0x20, 1);
        byte[] innerLimit = bytes(0x2A, 2, 0x40, 2, 0x18, 1);
        SettingsBuilder builder = SettingsBuilder.newBuilder();
        builder.mergeFrom(new CodedInput(innerSize), new ExtensionRegistry());
        builder.mergeFrom(new CodedInput(innerLimit), new ExtensionRegistry());
        Settings settings = (Settings) builder.build();
        // Merging keeps size from the first input and limit from the second instead of replacing
        // the inner message.
        assertEquals(1, settings.inner.size);
        assertEquals(2, settings.inner.limit);
        assertTrue(settings.enabled);
        // A nested message that is never set stays the shared default instance.
        assertSame(Settings.DEFAULT_INSTANCE, settings.nested);

        // The same field twice in one input merges the same way.
        byte[] both = new byte[innerSize.length + innerLimit.length];
        System.arraycopy(innerSize, 0, both, 0, innerSize.length);
        System.arraycopy(innerLimit, 0, both, innerSize.length, innerLimit.length);
        Settings once = new Settings(new CodedInput(both), new ExtensionRegistry());
        assertEquals(1, once.inner.size);
        assertEquals(2, once.inner.limit);
        assertTrue(once.enabled);
    }

    private static UnknownFields sampleFields() {
        // The stored keys are full tags: 8 is field 1 varint, 17 is field 2 fixed64, 26 is field 3
        // length-delimited, 35 starts a group for field 4 and 45 is field 5 fixed32.
        UnknownFields group = UnknownFields.newInstance();
        group.storeField(8, 1L);
        UnknownFields fields = UnknownFields.newInstance();
        fields.storeField(8, 150L);
        fields.storeField(17, 1L);
        fields.storeField(26, ByteSequence.copyFrom(bytes('h', 'i')));
        fields.storeField(35, group);
        fields.storeField(45, 1);
        return fields;
    }

    @Test
    public void unknownFieldsWriteTheirWireFormat() throws Exception {
        ProtoMessage message = new ProtoMessage();
        message.unknownFields = sampleFields();
        byte[] data = write(message);
        // 150 encodes as 0x96 0x01, the fixed64 takes eight little-endian bytes and the group
        // closes with tag 36 (0x24), for 25 bytes in all.
        assertArrayEquals(bytes(0x08, 0x96, 1, 0x11, 1, 0, 0, 0, 0, 0, 0, 0, 0x1A, 2, 'h', 'i',
                0x23, 0x08, 1, 0x24, 0x2D, 1, 0, 0, 0), data);
        assertEquals(data.length, message.unknownFields.getSerializedSize());
        assertEquals(data.length, message.computeSize(MessageSchema.forMessage(message)));
        // Equality and hash code go by content, so a newly built set matches.
        assertEquals(sampleFields(), message.unknownFields);
        assertEquals(sampleFields().hashCode(), message.unknownFields.hashCode());
    }

    @Test
    public void unknownFieldsRefuseBadWireTypesAndChangesWhenFrozen() {
        UnknownFields fields = UnknownFields.newInstance();
        // Tag 14 carries wire type 6, which does not exist. Size computation wraps the tag error
        // in an IllegalStateException, while writeTo throws it directly.
        fields.storeField(14, 1L);
        try {
            fields.getSerializedSize();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getCause() instanceof InvalidTag);
        }
        try {
            fields.writeTo(new CodedOutputWriter(new CodedWriter(new ByteArrayOutputStream())));
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof InvalidTag);
        }
        try {
            // The shared default instance refuses changes.
            UnknownFields.DEFAULT_INSTANCE.storeField(8, 1L);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void defaultMessageTravelsInMessageSetFormat() throws Exception {
        DefaultMessage empty = DefaultMessage.defaultInstance();
        // A message with no fields writes zero bytes.
        assertEquals(0, write(empty).length);
        // One message-set item: type id 150, message bytes "hi".
        DefaultMessage message = new DefaultMessage();
        message.unknownFields = UnknownFields.newInstance();
        message.unknownFields.storeField(150 << 3 | 2, ByteSequence.copyFrom(bytes('h', 'i')));
        // The field is stored under tag 1202 and written as a group. 0x0B opens field 1, 0x10 0x96
        // 0x01 gives type id 150, 0x1A 2 carries the bytes and 0x0C closes the group.
        byte[] item = bytes(0x0B, 0x10, 0x96, 1, 0x1A, 2, 'h', 'i', 0x0C);
        assertArrayEquals(item, write(message));
        assertEquals(item.length, message.computeSize(MessageSchema.forMessage(message)));
    }

    @Test
    public void sortedArrayMapKeepsKeysInOrderAcrossArrayAndOverflow() {
        SortedArrayMap map = new SortedArrayMap();
        TreeMap reference = new TreeMap();
        // Keys go in from 20 down to 1; the array keeps the sixteen smallest keys, 1 to 16, and
        // keys 17 to 20 go to the overflow.
        for (int key = 20; key >= 1; key--) {
            assertNull(map.put(key, "v" + key));
            reference.put(key, "v" + key);
        }
        assertEquals(16, map.entryCount);
        assertEquals(20, map.size());
        assertEquals("v18", map.get(18));
        assertEquals("v3", map.put(3, "three"));
        reference.put(3, "three");
        assertEquals(new ArrayList(reference.keySet()), new ArrayList(map.keySet()));
        assertEquals(reference, map);
        assertEquals(reference.hashCode(), map.hashCode());

        // Removing from the array pulls the smallest overflow key into it.
        assertEquals("v2", map.remove(2));
        // Once 2 is gone, 17 fills the last of the sixteen array slots.
        assertEquals(16, map.entryCount);
        assertEquals(17, ((MapEntry) map.entries[15]).key);
        // 20 comes out of the overflow; 99 is absent, so the result is null.
        assertEquals("v20", map.remove(20));
        assertNull(map.remove(99));
        Iterator entries = map.entrySet().iterator();
        // The iterator yields the smallest key, 1, first, so removing it leaves 17 of the 20 keys.
        entries.next();
        entries.remove();
        assertFalse(map.containsKey(1));
        assertEquals(17, map.size());

        // Once the map is marked immutable, every write throws.
        map.immutable = true;
        try {
            map.put(50, "x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void mapMergeCopiesAFrozenTarget() {
        MergeableMap target = new MergeableMap();
        target.put("a", 1);
        target.mutable = false;
        MergeableMap source = new MergeableMap();
        // Merging an empty source returns the target itself, even when the target is frozen. A
        // non-empty source merged into a frozen target yields a new map and leaves the target at
        // one entry; merging again into that new map returns the same map.
        assertSame(target, MapMergeUtils.mergeInto(target, source));
        source.put("b", 2);
        MergeableMap merged = MapMergeUtils.mergeInto(target, source);
        assertEquals(2, merged.size());
        assertEquals(1, target.size());
        assertSame(merged, MapMergeUtils.mergeInto(merged, source));
    }

    @Test
    public void byteAndStringIteratorsAreReadOnly() {
        Iterator bytes = ByteSequence.copyFrom(bytes(1, 2)).iterator();
        // The byte iterator yields boxed Byte values and throws once it is exhausted.
        assertEquals((byte) 1, bytes.next());
        assertEquals((byte) 2, bytes.next());
        assertFalse(bytes.hasNext());
        try {
            bytes.next();
            fail();
        } catch (NoSuchElementException expected) {
        }

        StringIterator strings = new StringIterator();
        List source = new ArrayList(Arrays.asList("x", 1));
        // The string iterator casts each element of the iterator it wraps, so the Integer 1 fails
        // with ClassCastException. remove is refused, and the source list keeps both of its
        // elements.
        strings.delegate = source.iterator();
        assertEquals("x", strings.next());
        try {
            strings.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            strings.next();
            fail();
        } catch (ClassCastException expected) {
        }
        assertEquals(2, source.size());
    }

    @Test
    public void unsafeMemoryAccessorReadsAndWritesRawMemory() {
        UnsafeMemoryAccessor accessor = new UnsafeMemoryAccessor(MemoryHelper.UNSAFE);
        double[] doubles = new double[1];
        // An address is the array type's base offset plus the element position in bytes, so base +
        // 4 is the second float.
        long doubleBase = MemoryHelper.UNSAFE.arrayBaseOffset(double[].class);
        accessor.putDouble(doubles, doubleBase, 2.5);
        assertEquals(2.5, doubles[0], 0);
        assertEquals(2.5, accessor.getDouble(doubleBase, doubles), 0);
        float[] floats = {0f, 0f};
        long floatBase = MemoryHelper.UNSAFE.arrayBaseOffset(float[].class);
        accessor.putFloat(floats, floatBase + 4, -1.25f);
        assertEquals(-1.25f, accessor.getFloat(floatBase + 4, floats), 0);

        byte[] data = new byte[8];
        long byteBase = MemoryHelper.UNSAFE.arrayBaseOffset(byte[].class);
        accessor.putByte(data, byteBase + 5, (byte) 0x7F);
        // A true boolean is stored as the byte 1.
        accessor.putBoolean(data, byteBase + 2, true);
        MemoryHelper.putByteSafe(data, byteBase + 3, (byte) 0x44);
        assertArrayEquals(bytes(0, 0, 1, 0x44, 0, 0x7F, 0, 0), data);
        assertTrue(accessor.getBoolean(byteBase + 2, data));
        // 0x44 is nonzero and reads as true, while an untouched zero byte reads as false.
        assertTrue(MemoryHelper.getBooleanSafe(byteBase + 3, data));
        assertFalse(accessor.getBoolean(byteBase + 1, data));
    }

    @Test
    public void limitedInputStreamStopsAtItsLimit() throws Exception {
        // Only four of the six bytes are visible. read takes 1 and skip passes 2; the bulk read
        // asks for ten bytes but returns only 3 and 4, after which reads give -1.
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(bytes(1, 2, 3, 4, 5, 6)), 4);
        assertEquals(4, in.available());
        assertEquals(1, in.read());
        assertEquals(1, in.skip(1));
        byte[] buffer = new byte[10];
        assertEquals(2, in.read(buffer, 0, 10));
        assertEquals(4, buffer[1]);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 10));
        assertEquals(0, in.available());
    }
}
