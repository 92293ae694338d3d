package unnamed;

import com.google.firebase.encoders.DataEncoder;

/** What the CCT upload backend sends with: the JSON encoder of a batch and the read timeout. */
public final class TransportBackendConfig {
    public final DataEncoder encoderHolder;
    /**
     * The upload connection's read timeout in milliseconds, fixed at construction.
     */
    public final int readTimeoutMillis;

    public TransportBackendConfig(DataEncoder encoderHolder, int readTimeoutMillis) {
        this.encoderHolder = encoderHolder;
        this.readTimeoutMillis = readTimeoutMillis;
    }
}
