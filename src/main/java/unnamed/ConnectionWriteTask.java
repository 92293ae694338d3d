/*
 * Wraps a connection and two int payloads as a Kotlin Function0, so a ping can be queued and run
 * later; invoke writes the ping through connection.writer with true as its third argument.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionWriteTask implements Function0 {

    public final ConnectionState connection;
    public final int payload1;
    public final int payload2;

    public ConnectionWriteTask(ConnectionState connection, int payload1, int payload2) {
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    /**
     * An IOException is not rethrown. It goes to connection.close with PROTOCOL_ERROR for both codes.
     */
    @Override
    public final Object invoke() {
        ConnectionState connection = this.connection;
        try {
            connection.writer.ping(this.payload1, this.payload2, true);
        } catch (IOException e) {
            ErrorCode errorCodeType = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCodeType, errorCodeType, e);
        }
        // Unit.INSTANCE is returned after a successful write and after a failed one alike.
        return Unit.INSTANCE;
    }
}
