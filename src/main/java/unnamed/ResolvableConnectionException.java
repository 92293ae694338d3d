package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionStatus connectionResult;

    /**
     * The status must carry both a non-zero code and a resolution; anything else fails the
     * argument check.
     */
    public ResolvableConnectionException(ConnectionStatus result) {
        Checks.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.",
                result.statusCode != 0 && result.resolution != null);
        this.connectionResult = result;
    }
}
