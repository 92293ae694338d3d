package unnamed;

/** An element of an ExtensionSet, found by its key. */
public interface Extension {
    /**
     * Must give the same key on every call, since the set finds elements by it.
     */
    ExtensionKey getKey();
}
