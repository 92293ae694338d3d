package unnamed;

import java.io.IOException;

public final class ConnectionWriteTask implements un0 {

    public final ru0 connection;
    public final int streamId;
    public final int errorCode;

    public ConnectionWriteTask(ru0 connection, int streamID, int errorCode) {
        this.connection = connection;
        this.streamId = streamID;
        this.errorCode = errorCode;
    }

    /**
     * An IOException is not rethrown. It goes to connection.a with PROTOCOL_ERROR for both codes.
     */
    @Override
    public final Object d() {
        ru0 connection = this.connection;
        int streamID = this.streamId;
        int errorCode = this.errorCode;
        try {
            connection.u0.m(streamID, errorCode, true);
        } catch (IOException e) {
            qb0 errorCodeType = qb0.PROTOCOL_ERROR;
            connection.a(errorCodeType, errorCodeType, e);
        }
        return uz2.a;
    }
}
