package unnamed;

import java.util.Arrays;

/** A byte queue: bytes are appended at the end and read from the front. */
public final class Buffer {
    public long size;
    private byte[] data = new byte[0];

    public void write(byte[] bytes) {
        // Grows to exactly the new size on every write, copying all held bytes.
        data = Arrays.copyOf(data, (int) size + bytes.length);
        System.arraycopy(bytes, 0, data, (int) size, bytes.length);
        size += bytes.length;
    }

    /** Moves byteCount bytes from the front of source to the end of this buffer. */
    public void write(long byteCount, Buffer source) {
        // Reads from source first, so source shrinks by byteCount.
        write(source.readByteArray(byteCount));
    }

    public byte[] readByteArray(long byteCount) {
        // byteCount must be at most size.
        byte[] bytes = Arrays.copyOf(data, (int) byteCount);
        // Drops the read bytes from the front: 5 held, 2 read, leaves 3.
        data = Arrays.copyOfRange(data, (int) byteCount, (int) size);
        size -= byteCount;
        return bytes;
    }
}
