package unnamed;

/** Where a store reads and writes its data. */
public interface StoreSource {
}
