package unnamed;

import java.util.Arrays;

/**
 * Tag/value pairs kept in insertion order. A tag's low 3 bits are the wire type and the rest is
 * the field number.
 */
public final class UnknownFields {
    /**
     * Zero capacity and immutable, so storeField on it goes to Guards.checkMutable().
     */
    public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize = -1;
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    public UnknownFields(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    public static UnknownFields newInstance() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i == -1) {
            int i2 = 0;
            for (int i3 = 0; i3 < this.count; i3++) {
                int i4 = this.tags[i3];
                // Example: tag 41 is field 5 with wire type 1, costing tagSize(40) + 8 bytes.
                int i5 = i4 >>> 3;
                int i6 = i4 & 7;
                if (i6 != 0) {
                    if (i6 != 1) {
                        if (i6 != 2) {
                            if (i6 != 3) {
                                if (i6 != 5) {
                                    // Only wire types 0, 1, 2, 3 and 5 are accepted. End-group (4)
                                    // and 6 or 7 throw.
                                    throw new IllegalStateException(new InvalidTag());
                                }
                                ((Integer) this.values[i3]).intValue();
                                i2 += CodedWriter.tagSize(i5 << 3) + 4;
                            } else {
                                // A group costs its start tag, its nested fields and a matching
                                // end tag.
                                i2 = CodedWriter.tagSize(i5 << 3) + CodedWriter.tagSize(i5 << 3) + ((UnknownFields) this.values[i3]).getSerializedSize() + i2;
                            }
                        } else {
                            ByteSequence byteSequence = (ByteSequence) this.values[i3];
                            int tagSize = CodedWriter.tagSize(i5 << 3);
                            int size = byteSequence.size();
                            i2 = Registry.addLengthDelimited(size, size, tagSize, i2);
                        }
                    } else {
                        ((Long) this.values[i3]).longValue();
                        i2 += CodedWriter.tagSize(i5 << 3) + 8;
                    }
                } else {
                    long longValue = ((Long) this.values[i3]).longValue();
                    i2 += CodedWriter.tagSize(i5 << 3) + CodedWriter.varintSize(longValue);
                }
            }
            this.memoizedSize = i2;
            return i2;
        }
        return i;
    }

    public final void storeField(int i, Object obj) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] iArr = this.tags;
            int i2 = this.count;
            iArr[i2] = i;
            this.values[i2] = obj;
            this.count = i2 + 1;
            return;
        }
        Guards.checkMutable();
    }

    public final void writeTo(CodedOutputWriter writer) {
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int i2 = this.tags[i];
                Object obj = this.values[i];
                int i3 = i2 & 7;
                int i4 = i2 >>> 3;
                if (i3 != 0) {
                    if (i3 != 1) {
                        if (i3 != 2) {
                            if (i3 != 3) {
                                if (i3 != 5) {
                                    Guards.fail(new InvalidTag());
                                    return;
                                }
                                ((CodedWriter) writer.output).writeFixed32(i4, ((Integer) obj).intValue());
                            } else {
                                ((CodedWriter) writer.output).writeTag(i4, 3);
                                ((UnknownFields) obj).writeTo(writer);
                                ((CodedWriter) writer.output).writeTag(i4, 4);
                            }
                        } else {
                            ((CodedWriter) writer.output).writeBytes(i4, (ByteSequence) obj);
                        }
                    } else {
                        ((CodedWriter) writer.output).writeFixed64(((Long) obj).longValue(), i4);
                    }
                } else {
                    ((CodedWriter) writer.output).writeVarint64(((Long) obj).longValue(), i4);
                }
            }
        }
    }

    public final void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            int i3 = i2 + (i2 / 2);
            if (i3 >= i) {
                i = i3;
            }
            // Grows to the larger of the needed size and 1.5 × count, with a floor of 8. Example:
            // count 8 needing 9 grows to 12.
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(iArr, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !(obj instanceof UnknownFields)) {
                return false;
            }
            UnknownFields unknownFields = (UnknownFields) obj;
            int i = this.count;
            if (i != unknownFields.count) {
                return false;
            }
            int[] iArr = this.tags;
            int[] iArr2 = unknownFields.tags;
            // Only the first count entries are compared, in order. Slots past count are ignored.
            for (int i2 = 0; i2 < i; i2++) {
                if (iArr[i2] != iArr2[i2]) {
                    return false;
                }
            }
            Object[] objArr = this.values;
            Object[] objArr2 = unknownFields.values;
            int i3 = this.count;
            for (int i4 = 0; i4 < i3; i4++) {
                if (!objArr[i4].equals(objArr2[i4])) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes count, tags and values in order, consistent with equals.
        int i = (this.count + 527) * 31;
        int[] iArr = this.tags;
        int i2 = 17;
        int i3 = 17;
        for (int i4 = 0; i4 < this.count; i4++) {
            i3 = (i3 * 31) + iArr[i4];
        }
        int i5 = (i + i3) * 31;
        Object[] objArr = this.values;
        int i6 = this.count;
        for (int i7 = 0; i7 < i6; i7++) {
            i2 = (i2 * 31) + objArr[i7].hashCode();
        }
        return i5 + i2;
    }
}
