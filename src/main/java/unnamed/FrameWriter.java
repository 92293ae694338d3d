package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes HTTP/2 frames (RFC 7540 section 4.1): a 9-byte header of length (24 bits), type, flags
 * and stream id, then the payload. DATA payloads are split into frames of at most 16384 bytes.
 */
public final class FrameWriter {
    public static final int MAX_FRAME_SIZE = 16384;
    /**
     * Every writing method is synchronized so frames from different threads never interleave.
     */
    private final DataOutputStream out;

    public FrameWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        // The low 24 bits of length go out big-endian, since writeByte keeps the low byte: 16384
        // gives 00 40 00.
        out.writeByte(length >>> 16);
        out.writeByte(length >>> 8);
        out.writeByte(length);
        out.writeByte(type);
        out.writeByte(flags);
        // The reserved top bit of the stream id is always sent as 0.
        out.writeInt(streamId & 0x7fffffff);
    }

    /** A PING frame (type 6); ack sets the ACK flag. */
    public synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
        // PING uses stream 0 and an 8-byte payload, written as two ints.
        frameHeader(0, 8, 6, ack ? 1 : 0);
        out.writeInt(payload1);
        out.writeInt(payload2);
        out.flush();
    }

    /** A RST_STREAM frame (type 3). */
    public synchronized void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        frameHeader(streamId, 4, 3, 0);
        out.writeInt(errorCode.httpCode);
        out.flush();
    }

    /** DATA frames (type 0) for byteCount bytes of source; only the last may carry END_STREAM. */
    public synchronized void writeData(int streamId, boolean outFinished, Buffer source, long byteCount) {
        try {
            // do-while, so a byteCount of 0 still sends one empty frame that can carry END_STREAM.
            do {
                // For example, 40000 bytes gives frames of 16384, 16384 and 7232.
                int length = (int) Math.min(byteCount, MAX_FRAME_SIZE);
                byteCount -= length;
                // END_STREAM (flag 1) goes only on the frame that brings byteCount to 0.
                frameHeader(streamId, length, 0, outFinished && byteCount == 0 ? 1 : 0);
                if (length > 0) {
                    out.write(source.readByteArray(length));
                }
            } while (byteCount > 0);
        } catch (IOException e) {
            throw FrameWriter.<RuntimeException>sneakyThrow(e);
        }
    }

    public synchronized void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw FrameWriter.<RuntimeException>sneakyThrow(e);
        }
    }

    public synchronized void close() throws IOException {
        out.close();
    }

    // Throws the IOException unchanged without declaring it, as the stream's sink expects.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
