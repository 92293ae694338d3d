package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionWriteTask implements Function0 {

    public final ConnectionState connection;
    public final int streamId;
    public final int errorCode;

    public ConnectionWriteTask(ConnectionState connection, int streamID, int errorCode) {
        this.connection = connection;
        this.streamId = streamID;
        this.errorCode = errorCode;
    }

    /**
     * An IOException is not rethrown. It goes to connection.close with PROTOCOL_ERROR for both codes.
     */
    @Override
    public final Object invoke() {
        ConnectionState connection = this.connection;
        int streamID = this.streamId;
        int errorCode = this.errorCode;
        try {
            connection.writer.ping(streamID, errorCode, true);
        } catch (IOException e) {
            ErrorCode errorCodeType = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCodeType, errorCodeType, e);
        }
        return Unit.INSTANCE;
    }
}
