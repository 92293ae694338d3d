package unnamed;

/** Takes each new image of a reader into the capture node. */
public final class NodeCallbacks implements ReaderProxy.Listener {
    public final NodeHandler node;

    public NodeCallbacks(NodeHandler node) {
        this.node = node;
    }

    @Override
    public void onImageAvailable(ReaderProxy reader) {
        // The reader itself is queued, not an image taken from it.
        node.images.add(reader);
    }
}
