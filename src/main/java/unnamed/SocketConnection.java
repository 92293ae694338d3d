package unnamed;

/** A connection's two directions. */
public interface SocketConnection {
    /**
     * source reads from the peer and sink writes to it, over one connection.
     */
    ByteSource source();

    ByteSink sink();
}
