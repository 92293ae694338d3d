/*
 * Buffers outgoing bytes for one stream of a multiplexed connection and sends them as data frames,
 * within a byte window tracked on the StreamHandle. write collects bytes in a local Buffer and
 * sends whenever 16384 or more are pending; flush and close send what is left. writeData reserves
 * window space under the connection lock, waiting while the window is used up, then writes outside
 * that lock. close sends any end-of-stream frame, marks the stream closed, wakes waiters and
 * removes the stream.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class StreamWriter
implements Sink {
    public boolean closed;
    /**
     * When set, writeData does not wait for window space.
     */
    public final boolean finished;
    public final StreamHandle connection;
    public final Buffer buffer;

    public StreamWriter(StreamHandle connection, boolean finished) {
        this.connection = connection;
        this.finished = finished;
        this.buffer = new Buffer();
    }

    @Override
    public final Timeout timeout() {
        return this.connection.timeout;
    }

    @Override
    public final void close() {
        StreamHandle connection = this.connection;
        TimeZone utc = InternalUtils.UTC;
        boolean outFinished;
        synchronized (connection) {
            if (this.closed) {
                return;
            }
            // An empty end-of-stream frame is sent below only when the stream has no error code.
            outFinished = connection.getErrorCode() == null;
        }
        if (!this.connection.sink.finished) {
            if (this.buffer.size > 0L) {
                while (this.buffer.size > 0L) {
                    // Each call passes true, so the frame that empties the buffer carries the
                    // end-of-stream flag.
                    this.writeData(true);
                }
            } else if (outFinished) {
                this.connection.writer.writeData(this.connection.id, true, null, 0L);
            }
        }
        synchronized (connection) {
            this.closed = true;
            // Wakes threads waiting on the connection, including writeData loops, which stop
            // waiting once closed is set.
            connection.notifyAll();
        }
        this.connection.writer.flush();
        this.connection.removeStream();
    }

    @Override
    public final void flush() {
        StreamHandle connection = this.connection;
        TimeZone utc = InternalUtils.UTC;
        synchronized (connection) {
            connection.checkOutNotClosed();
        }
        while (this.buffer.size > 0L) {
            this.writeData(false);
            this.connection.writer.flush();
        }
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        TimeZone utc = InternalUtils.UTC;
        Buffer pendingBytes = this.buffer;
        pendingBytes.write(byteCount, source);
        // A write that leaves fewer than 16384 bytes pending sends nothing until more arrives or
        // flush or close runs.
        while (pendingBytes.size >= 16384L) {
            this.writeData(false);
        }
    }

    public final void writeData(boolean outFinished) {
        try {
            StreamHandle connection = this.connection;
            long toWrite;
            boolean finishStream;
            synchronized (connection) {
                connection.timeout.enter();
                try {
                    // Wait until the peer's flow-control window has room for more bytes.
                    while (connection.writeBytesTotal >= connection.writeBytesMaximum && !this.finished && !this.closed && connection.getErrorCode() == null) {
                        try {
                            connection.wait();
                        }
                        catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                }
                finally {
                    connection.timeout.exit();
                }
                connection.checkOutNotClosed();
                // Suppose the maximum is 65535, 60000 bytes are already counted and 10000 are
                // buffered. Then 5535 bytes go out now and the rest waits for more window.
                toWrite = Math.min(connection.writeBytesMaximum - connection.writeBytesTotal, this.buffer.size);
                connection.writeBytesTotal += toWrite;
                // End of stream is flagged only when this chunk empties the buffer, so in that
                // example it stays unset.
                finishStream = outFinished && toWrite == this.buffer.size;
            }
            this.connection.timeout.enter();
            try {
                connection.writer.writeData(connection.id, finishStream, this.buffer, toWrite);
            }
            finally {
                this.connection.timeout.exit();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
