/*
 * Keeps unknown protobuf fields as parallel tag and value arrays, of which only the first count
 * entries are live. A tag holds the field number above its low 3 bits and the wire type in those
 * bits. Values are Long for varint and fixed64, Integer for fixed32, ByteSequence for
 * length-delimited, and a nested UnknownFields for a group. storeField appends only when mutable.
 * getSerializedSize caches the encoded length, writeTo emits the same fields in order, and equals
 * and hashCode look only at the live entries.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFields {
    /**
     * Shared empty instance with zero-length arrays; it is not mutable, so storeField on it goes
     * to Guards.checkMutable.
     */
    public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);
    /**
     * -1 means the size has not been computed; getSerializedSize fills it on first call.
     */
    public int memoizedSize = -1;
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    public UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Mutable and starting with room for 8 fields.
     */
    public static UnknownFields newInstance() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized == -1) {
            int total = 0;
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                // Example: tag 10 gives field 1 and wire type 2 (length-delimited).
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    throw new IllegalStateException(new InvalidTag());
                                }
                                ((Integer) this.values[index]).intValue();
                                // Fixed32 costs the tag plus 4 bytes. The cast makes a non-Integer
                                // value throw ClassCastException.
                                total += CodedWriter.tagSize(fieldNumber << 3) + 4;
                            } else {
                                // A group costs a start tag, an end tag and the nested size. Both
                                // tags are sized from fieldNumber << 3, because wire-type bits
                                // never change a tag's varint length.
                                total = CodedWriter.tagSize(fieldNumber << 3) + CodedWriter.tagSize(fieldNumber << 3) + ((UnknownFields) this.values[index]).getSerializedSize() + total;
                            }
                        } else {
                            ByteSequence byteSequence = (ByteSequence) this.values[index];
                            int tagSize = CodedWriter.tagSize(fieldNumber << 3);
                            int size = byteSequence.size();
                            total = CodedWriter.addLengthDelimited(size, size, tagSize, total);
                        }
                    } else {
                        ((Long) this.values[index]).longValue();
                        // Fixed64 costs the tag plus 8 bytes.
                        total += CodedWriter.tagSize(fieldNumber << 3) + 8;
                    }
                } else {
                    long longValue = ((Long) this.values[index]).longValue();
                    // A varint's length depends on its value, unlike the fixed types.
                    total += CodedWriter.tagSize(fieldNumber << 3) + CodedWriter.varintSize(longValue);
                }
            }
            this.memoizedSize = total;
            return total;
        }
        return memoized;
    }

    public final void storeField(int tag, Object value) {
        // Appends at index count after making room, so insertion order is kept for writeTo.
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] tags = this.tags;
            int index = this.count;
            tags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        Guards.checkMutable();
    }

    public final void writeTo(CodedOutputWriter writer) {
        // An empty set writes nothing.
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    // An unsupported wire type stops writing, leaving any later
                                    // fields unwritten. getSerializedSize throws for the same
                                    // tags.
                                    Guards.fail(new InvalidTag());
                                    return;
                                }
                                ((CodedWriter) writer.output).writeFixed32(fieldNumber, ((Integer) value).intValue());
                            } else {
                                ((CodedWriter) writer.output).writeTag(fieldNumber, 3);
                                ((UnknownFields) value).writeTo(writer);
                                ((CodedWriter) writer.output).writeTag(fieldNumber, 4);
                            }
                        } else {
                            ((CodedWriter) writer.output).writeBytes(fieldNumber, (ByteSequence) value);
                        }
                    } else {
                        ((CodedWriter) writer.output).writeFixed64(((Long) value).longValue(), fieldNumber);
                    }
                } else {
                    ((CodedWriter) writer.output).writeVarint64(((Long) value).longValue(), fieldNumber);
                }
            }
        }
    }

    /**
     * Grows only when capacity exceeds the current length. The new size is the larger of count·1.5
     * and capacity, and at least 8. Example: count 8 and capacity 9 give 12; DEFAULT_INSTANCE with
     * capacity 1 gives 8.
     */
    public final void ensureCapacity(int capacity) {
        int[] tags = this.tags;
        if (capacity > tags.length) {
            int count = this.count;
            int grown = count + (count / 2);
            if (grown >= capacity) {
                capacity = grown;
            }
            if (capacity < 8) {
                capacity = 8;
            }
            this.tags = Arrays.copyOf(tags, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Only the first count entries are compared, so spare array capacity never affects
        // equality. Values use equals, so nested groups are compared recursively.
        if (this != other) {
            if (other == null || !(other instanceof UnknownFields)) {
                return false;
            }
            UnknownFields unknownFields = (UnknownFields) other;
            int count = this.count;
            if (count != unknownFields.count) {
                return false;
            }
            int[] tags = this.tags;
            int[] otherTags = unknownFields.tags;
            for (int index = 0; index < count; index++) {
                if (tags[index] != otherTags[index]) {
                    return false;
                }
            }
            Object[] values = this.values;
            Object[] otherValues = unknownFields.values;
            int valueCount = this.count;
            for (int index = 0; index < valueCount; index++) {
                if (!values[index].equals(otherValues[index])) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 527 is 17·31, so the result is ((count + 527)·31 + tagsHash)·31 + valuesHash. It uses
        // the same live entries as equals, keeping equal objects' hashes equal. Example: an empty
        // set hashes to 506991.
        int countHash = (this.count + 527) * 31;
        int[] tags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int index = 0; index < this.count; index++) {
            tagsHash = (tagsHash * 31) + tags[index];
        }
        int hash = (countHash + tagsHash) * 31;
        Object[] values = this.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + values[index].hashCode();
        }
        return hash + valuesHash;
    }
}
