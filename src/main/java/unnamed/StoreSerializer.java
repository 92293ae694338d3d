package unnamed;

/** Turns a store's data into bytes and back. */
public interface StoreSerializer {
}
