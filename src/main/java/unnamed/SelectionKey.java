package unnamed;

/** A key of a stored selection; keys with the same id name the same selection. */
public final class SelectionKey {
    /**
     * id may be any object; it is kept as given.
     */
    public final Object id;

    public SelectionKey(Object id) {
        this.id = id;
    }
}
