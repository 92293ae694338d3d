/*
 * Decodes protobuf wire-format values from an in-memory array, moving position forward and never
 * reading past limit, which starts at the array end. Every read goes through readRawByte or the
 * same limit check. A limit set by pushLimit for a nested message therefore caps all reads until
 * popLimit restores the saved one. readTag records each tag it returns in lastTag, and
 * checkLastTagWas compares against it later; readMessage uses this to confirm that a nested parse
 * stopped exactly at its limit. skipField copies fields it does not interpret, groups included,
 * onto a CodedWriter unchanged.
 */
package unnamed;

/**
 * Protobuf wire-format decoder over a byte array. pushLimit narrows reading to a nested
 * message's bytes; readTag answers 0 at the current limit.
 */
public final class CodedInput {
    private final byte[] buffer;
    private int position;
    private int limit;
    /**
     * The tag readTag returned last, or 0 when it stopped at the limit; checkLastTagWas compares
     * against it.
     */
    private int lastTag;

    public CodedInput(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    private static InvalidMessageException truncated() {
        return new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly "
                + "in the middle of a field.");
    }

    public int readTag() throws InvalidMessageException {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // A tag's low three bits are the wire type and the rest is the field number, so any tag
        // below 8 has field number 0 and is rejected.
        if (lastTag >>> 3 == 0) {
            throw new InvalidMessageException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public void checkLastTagWas(int tag) throws InvalidMessageException {
        if (lastTag != tag) {
            throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /**
     * Copies the field that tag starts onto output; false for an end-group tag, which ends the
     * enclosing group.
     */
    public boolean skipField(int tag, CodedWriter output) throws InvalidMessageException {
        // Wire types are 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 group start, 4 group end
        // and 5 fixed 32-bit; each copy writes the tag again before its value.
        switch (tag & 7) {
            case 0:
                long varint = readRawVarint64();
                output.writeRawVarint32(tag);
                output.writeRawVarint64(varint);
                return true;
            case 1:
                long fixed64 = readRawLittleEndian64();
                output.writeRawVarint32(tag);
                output.writeRawLittleEndian64(fixed64);
                return true;
            case 2:
                ByteSequence bytes = readBytes();
                output.writeRawVarint32(tag);
                output.writeRawVarint32(bytes.size());
                output.writeRawBytes(bytes);
                return true;
            case 3:
                output.writeRawVarint32(tag);
                int inner;
                // Copies inner fields until the limit (tag 0) or an end-group tag; on an end-group
                // tag skipField returns false and leaves that tag in lastTag.
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner, output));
                // The matching end tag keeps the field number and sets wire type 4, so group field
                // 2 starts with tag 19 and must end with tag 20.
                int endTag = (tag & ~7) | 4;
                checkLastTagWas(endTag);
                output.writeRawVarint32(endTag);
                return true;
            case 4:
                return false;
            case 5:
                int fixed32 = readRawLittleEndian32();
                output.writeRawVarint32(tag);
                output.writeRawLittleEndian32(fixed32);
                return true;
            default:
                throw new InvalidTag();
        }
    }

    public byte readRawByte() throws InvalidMessageException {
        if (position == limit) {
            throw truncated();
        }
        return buffer[position++];
    }

    public long readRawVarint64() throws InvalidMessageException {
        long result = 0;
        // Each byte carries seven payload bits, least significant first, with the high bit set on
        // all but the last: 0xAC 0x02 gives 44 + (2 << 7) = 300. Ten bytes cover shifts 0 to 63,
        // and a continuation bit on the tenth byte is malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new InvalidMessageException("CodedInputStream encountered a malformed varint.");
    }

    public int readRawVarint32() throws InvalidMessageException {
        // Decodes the full 64 bits and keeps only the low 32.
        return (int) readRawVarint64();
    }

    public int readInt32() throws InvalidMessageException {
        return readRawVarint32();
    }

    public boolean readBool() throws InvalidMessageException {
        return readRawVarint64() != 0;
    }

    public int readRawLittleEndian32() throws InvalidMessageException {
        int result = 0;
        // Little-endian: bytes 01 02 03 04 give 0x04030201, and the mask stops each byte from
        // being sign-extended.
        for (int i = 0; i < 32; i += 8) {
            result |= (readRawByte() & 0xFF) << i;
        }
        return result;
    }

    public long readRawLittleEndian64() throws InvalidMessageException {
        long result = 0;
        for (int i = 0; i < 64; i += 8) {
            result |= (readRawByte() & 0xFFL) << i;
        }
        return result;
    }

    public ByteSequence readBytes() throws InvalidMessageException {
        int size = readRawVarint32();
        if (size < 0) {
            throw new InvalidMessageException("CodedInputStream encountered an embedded string or message "
                    + "which claimed to have negative size.");
        }
        // The size is checked against the bytes left before the limit, so a length cannot read
        // beyond a nested message or the array.
        if (size > limit - position) {
            throw truncated();
        }
        ByteSequence result = ByteSequence.copyFrom(buffer, position, size);
        position += size;
        return result;
    }

    /** Limits reading to the next byteLimit bytes; returns the old limit for popLimit. */
    public int pushLimit(int byteLimit) throws InvalidMessageException {
        if (byteLimit < 0) {
            throw new InvalidMessageException("CodedInputStream encountered an embedded string or message "
                    + "which claimed to have negative size.");
        }
        // A new limit can never reach past the current one, so limits nest.
        if (byteLimit > limit - position) {
            throw truncated();
        }
        int oldLimit = limit;
        limit = position + byteLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return limit - position;
    }

    /** Reads a length-delimited nested message with parser. */
    public Object readMessage(MessageParser parser, ExtensionRegistry registry) throws InvalidMessageException {
        int oldLimit = pushLimit(readRawVarint32());
        Object message = parser.parsePartialFrom(this, registry);
        // Throws unless the parser ended by reaching the pushed limit rather than at an end-group
        // tag; the outer limit is restored only after this check passes.
        checkLastTagWas(0);
        popLimit(oldLimit);
        return message;
    }
}
