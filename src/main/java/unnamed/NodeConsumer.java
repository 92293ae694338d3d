package unnamed;

import java.util.function.Consumer;

/** What a capture node receives on an edge: mode 0 and 1 images, 2 requests. */
public final class NodeConsumer implements Consumer<Object> {
    public final NodeHandler node;
    public final int mode;

    public NodeConsumer(NodeHandler node, int mode) {
        this.node = node;
        this.mode = mode;
    }

    /**
     * Mode 2 goes to requests; every other mode, not only 0 and 1, goes to images.
     */
    @Override
    public void accept(Object value) {
        (mode == 2 ? node.requests : node.images).add(value);
    }
}
