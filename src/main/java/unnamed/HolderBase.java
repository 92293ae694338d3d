package unnamed;

/** Base of the mutable field holders. */
public abstract class HolderBase {
}
