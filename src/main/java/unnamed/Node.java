package unnamed;

/** A node that NodeIndex pairs with its index. */
public interface Node {
}
