package unnamed;

/** Takes each new image of a reader into the capture node; also the request builder's argument errors. */
public final class NodeCallbacks implements ReaderProxy.Listener {
    public final NodeHandler node;

    public NodeCallbacks(NodeHandler node) {
        this.node = node;
    }

    @Override
    public void onImageAvailable(ReaderProxy reader) {
        node.images.add(reader);
    }

    public static void throwArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
