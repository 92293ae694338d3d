package unnamed;

/** A node of the tree that a ChangeListener observes. */
public interface ObservedNode {
}
