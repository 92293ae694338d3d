package unnamed;

/**
 * An item of an item set.
 */
public interface Item {
}
