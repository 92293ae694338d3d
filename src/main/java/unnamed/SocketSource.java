package unnamed;

/** The reading side of a socket connection. */
public final class SocketSource implements ByteSource {
    /**
     * The handler that bytes read here come from.
     */
    public final MapPluginHandler connection;

    public SocketSource(MapPluginHandler connection) {
        this.connection = connection;
    }
}
