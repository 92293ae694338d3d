package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Protobuf wire-format encoder: into a fixed array (running out of room throws
 * OutOfSpaceException) or through a buffer onto a stream (flush writes it out).
 */
public final class CodedWriter extends CodedOutput {
    private final byte[] buffer;
    private final OutputStream stream;
    private int position;

    public CodedWriter(byte[] buffer) {
        this.buffer = buffer;
        this.stream = null;
    }

    public CodedWriter(OutputStream stream) {
        this.buffer = new byte[4096];
        this.stream = stream;
    }

    /** Size of a tag already shifted into place (field number << 3 | wire type). */
    public static int tagSize(int tag) {
        return varintSize(tag & 0xFFFFFFFFL);
    }

    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int int32Size(int fieldNumber, int value) {
        return tagSize(fieldNumber << 3) + varintSize(value);
    }

    public static int messageSize(int fieldNumber, Message value) {
        int size = value.getSerializedSize();
        return Registry.addLengthDelimited(size, size, tagSize(fieldNumber << 3), 0);
    }

    public void writeRawByte(int value) {
        if (stream != null && position == buffer.length) {
            flush();
        }
        try {
            buffer[position] = (byte) value;
        } catch (IndexOutOfBoundsException e) {
            Guards.fail(new OutOfSpaceException(
                    String.format("Pos: %d, limit: %d, len: %d", position, buffer.length, 1), e));
        }
        position++;
    }

    public void writeRawBytes(ByteSequence value) {
        for (int i = 0; i < value.size(); i++) {
            writeRawByte(value.byteAt(i));
        }
    }

    public void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeRawVarint32(int value) {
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

    public void writeVarint64(long value, int fieldNumber) {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    /** Negative values take ten bytes, as the int32 wire type sign-extends them. */
    public void writeInt32(int fieldNumber, int value) {
        writeVarint64(value, fieldNumber);
    }

    public void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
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

    public void writeMessage(int fieldNumber, Message value) {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    public void flush() {
        if (stream != null) {
            try {
                stream.write(buffer, 0, position);
            } catch (IOException e) {
                Guards.fail(e);
            }
            position = 0;
        }
    }
}
