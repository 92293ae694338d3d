package unnamed;

import java.io.IOException;

import kotlin.Unit;

/**
 * One HTTP/2 stream of a connection: its outgoing sink, its share of the peer's flow-control window
 * (writeBytesTotal of writeBytesMaximum) and its reset state.
 */
public final class StreamHandle {
    public final int id;
    public final ConnectionState connection;
    public final FrameWriter writer;
    public final PingTimeout timeout;
    public final StreamWriter sink;
    public long writeBytesTotal;
    /**
     * 65535 is HTTP/2's default initial flow-control window size.
     */
    public long writeBytesMaximum = 65535;
    private ErrorCode errorCode;

    public StreamHandle(ConnectionState connection, int id, boolean outFinished) {
        this.connection = connection;
        this.id = id;
        this.writer = connection.writer;
        this.timeout = new PingTimeout(this);
        this.sink = new StreamWriter(this, outFinished);
        // Registered under the connection's lock, the same one removeStream takes, so the stream
        // map is never touched unlocked here.
        synchronized (connection) {
            connection.streams.put(id, this);
        }
    }

    public synchronized ErrorCode getErrorCode() {
        return errorCode;
    }

    /** Marks the stream reset and wakes its waiting writers; false if it already was. */
    synchronized boolean reset(ErrorCode code) {
        if (errorCode != null) {
            return false;
        }
        errorCode = code;
        // Wakes threads waiting on this stream's monitor so they see the reset.
        notifyAll();
        return true;
    }

    /** Resets the stream and queues a RST_STREAM frame for it on the connection's writer. */
    public void closeLater(ErrorCode code) {
        // Only the first reset sends a frame; later calls return here.
        if (!reset(code)) {
            return;
        }
        // Removed at once, while the RST_STREAM frame itself is written later on the writer queue.
        removeStream();
        Scheduler.schedule(connection.writerQueue, connection.connectionName + "[" + id + "] writeSynReset", () -> {
            try {
                writer.rstStream(id, code);
            } catch (IOException e) {
                // If the reset frame cannot be written, the whole connection fails with
                // PROTOCOL_ERROR.
                connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
            }
            return Unit.INSTANCE;
        });
    }

    /** Throws an IOException once the sink is closed or finished, or the stream was reset. */
    public void checkOutNotClosed() {
        // Closed is checked first, then finished, then reset, so the first that applies names the
        // problem.
        String problem = sink.closed ? "stream closed" : sink.finished ? "stream finished" : errorCode != null ? "stream was reset: " + errorCode : null;
        if (problem != null) {
            throw FrameWriter.<RuntimeException>sneakyThrow(new IOException(problem));
        }
    }

    public void removeStream() {
        synchronized (connection) {
            connection.streams.remove(id);
        }
    }
}
