package unnamed;

/** The writing side of a socket connection. */
public final class SocketSink implements ByteSink {
    /**
     * The handler that bytes written here go to.
     */
    public final MapPluginHandler connection;

    public SocketSink(MapPluginHandler connection) {
        this.connection = connection;
    }
}
