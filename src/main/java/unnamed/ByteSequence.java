/*
 * Immutable byte string. Each factory copies its input, and the private constructor wraps an array
 * without copying, so no outside reference to the array exists. Equality and hash follow the
 * content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/** Immutable byte string of the protobuf runtime. */
public final class ByteSequence implements ByteData, Iterable {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    private final byte[] bytes;

    /**
     * Stores the array as given; only the factories and concat may call it, each with a fresh
     * array.
     */
    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] bytes, int offset, int size) {
        // Copies bytes[offset, offset+size): offset 2 and size 3 copy indices 2 to 4.
        return new ByteSequence(Arrays.copyOfRange(bytes, offset, offset + size));
    }

    public static ByteSequence copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    public ByteSequence concat(ByteSequence other) {
        // An empty side returns the other instance itself, with no copy.
        if (other.size() == 0) {
            return this;
        }
        if (size() == 0) {
            return other;
        }
        // Copies this sequence's bytes with room for other, then appends other's bytes after them.
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ByteSequence(joined);
    }

    @Override
    public Iterator iterator() {
        return new ByteArrayIterator(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compared by content, so "ab" from two different arrays is equal.
        return other instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
