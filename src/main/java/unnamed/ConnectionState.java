package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** One HTTP/2 connection: its frame writer, the queue its writes run on, its streams and pings. */
public final class ConnectionState {
    public final String connectionName;
    public final FrameWriter writer;
    public final Executor writerQueue;
    /**
     * Insertion order, so close resets streams in the order they were added.
     */
    public final Map streams = new LinkedHashMap();
    public final Set currentPushRequests = new LinkedHashSet();
    public long pingsSent;
    public long pongsReceived;
    public long pongDeadlineNs;
    public ErrorCode shutdownCode;

    public ConnectionState(String connectionName, OutputStream out, Executor writerQueue) {
        this.connectionName = connectionName;
        this.writer = new FrameWriter(out);
        this.writerQueue = writerQueue;
    }

    /** Shuts the connection down once: its streams are reset with streamCode and the writer closed. */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        ArrayList open;
        synchronized (this) {
            // A second close returns here, so streams are reset and the writer closed once.
            if (shutdownCode != null) {
                return;
            }
            shutdownCode = connectionCode;
            // Streams are copied and cleared under the lock, then reset after it is released.
            open = new ArrayList(streams.values());
            streams.clear();
        }
        for (Object stream : open) {
            ((StreamHandle) stream).reset(streamCode);
        }
        // The writer is closed last, after every open stream has been reset.
        try {
            writer.close();
        } catch (IOException ignored) {
            // the connection is failing already
        }
    }
}
