/*
 * Immutable pairing of a Node with an int index.
 */
package unnamed;

public final class NodeIndex {
    public final Node node;
    public final int index;

    public NodeIndex(Node node, int index) {
        this.node = node;
        this.index = index;
    }
}
