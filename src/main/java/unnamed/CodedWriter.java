/*
 * Encodes protobuf wire-format values into a 4096-byte buffer that is written to the stream when
 * it fills or when flush is called. Bytes therefore do not reach the stream until one of those
 * happens. The static size helpers compute encoded lengths without writing anything, using the
 * same seven-bits-per-byte varint rule as the write methods.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Protobuf wire-format encoder through a buffer onto a stream (flush writes it out).
 */
public final class CodedWriter extends CodedOutput {
    private final byte[] buffer;
    private final OutputStream stream;
    private int position;

    public CodedWriter(OutputStream stream) {
        this.buffer = new byte[4096];
        this.stream = stream;
    }

    /** Size of a tag already shifted into place (field number << 3 | wire type). */
    public static int tagSize(int tag) {
        // The tag is masked to unsigned, so a negative tag counts as five bytes.
        return varintSize(tag & 0xFFFFFFFFL);
    }

    public static int varintSize(long value) {
        int size = 1;
        // Each byte holds seven bits: 300 needs 2 bytes, and any negative long needs 10.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** total plus a length-delimited field: its tag, the varint of length, then payloadSize bytes. */
    public static int addLengthDelimited(int length, int payloadSize, int tagSize, int total) {
        return total + tagSize + varintSize(length) + payloadSize;
    }

    public void writeRawByte(int value) {
        // A full buffer is flushed first, so writes of any length pass through the one array.
        if (position == buffer.length) {
            flush();
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(ByteSequence value) {
        for (int i = 0; i < value.size(); i++) {
            writeRawByte(value.byteAt(i));
        }
    }

    public void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            // Writes the low seven bits with the continuation bit set, then shifts down; 300
            // writes 0xAC and then 0x02.
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeRawVarint32(int value) {
        // The value is treated as unsigned, so a negative int writes five bytes.
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeRawLittleEndian64(long value) {
        for (int i = 0; i < 64; i += 8) {
            writeRawByte((int) (value >>> i));
        }
    }

    public void writeRawLittleEndian32(int value) {
        for (int i = 0; i < 32; i += 8) {
            writeRawByte(value >>> i);
        }
    }

    @Override
    public void writeTag(int fieldNumber, int wireType) {
        writeRawVarint32(fieldNumber << 3 | wireType);
    }

    /**
     * Note the argument order: value comes before fieldNumber here and in writeFixed64, but
     * fieldNumber comes first in writeFixed32.
     */
    public void writeVarint64(long value, int fieldNumber) {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeRawLittleEndian32(value);
    }

    public void writeFixed64(long value, int fieldNumber) {
        writeTag(fieldNumber, 1);
        writeRawLittleEndian64(value);
    }

    @Override
    public void writeBytes(int fieldNumber, ByteSequence value) {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.size());
        writeRawBytes(value);
    }

    public void flush() {
        try {
            // Writes only the bytes filled so far.
            stream.write(buffer, 0, position);
        } catch (IOException e) {
            Guards.fail(e);
        }
        position = 0;
    }
}
