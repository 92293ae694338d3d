/*
 * A timeout for one stream: when it fires, sendPing closes the stream with CANCEL and sends a ping
 * on the shared connection unless one is still waiting for its pong. checkTimeout throws a
 * SocketTimeoutException when exit() returns true.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTimeout extends AbstractTimeout {

    public final StreamHandle stream;

    public PingTimeout(StreamHandle stream) {
        this.stream = stream;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        // The cause is ignored; the message is always "timeout".
        return new SocketTimeoutException("timeout");
    }

    public final void checkTimeout() {
        try {
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            // Any Throwable, including the checked IOException, is rethrown unchanged though
            // checkTimeout declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }

    @Override
    public final void sendPing() {
        StreamHandle streamHandle = this.stream;
        streamHandle.closeLater(ErrorCode.CANCEL);
        ConnectionState connectionState = streamHandle.connection;
        // The counters are read and updated under the connection's lock so two timeouts cannot
        // both send a ping.
        synchronized (connectionState) {
            long pongsReceived = connectionState.pongsReceived;
            long pingsSent = connectionState.pingsSent;
            // Fewer pongs than pings means a ping is outstanding: with 3 sent and 2 received
            // nothing is sent, while 3 and 3 raise the count to 4.
            if (pongsReceived < pingsSent) {
                return;
            }
            connectionState.pingsSent = pingsSent + 1;
            // The pong is due one second, 1,000,000,000 ns, from now.
            connectionState.pongDeadlineNs = System.nanoTime() + 1000000000;
        }
        // The ping is queued on the writer queue after the lock is released, under a task name of
        // the connection name plus " ping".
        Scheduler.schedule(connectionState.writerQueue, ConcatAndFieldProperties.concatToString(new StringBuilder(), connectionState.connectionName, " ping"), new AppContext(13, connectionState));
    }
}
