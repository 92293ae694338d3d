package unnamed;

/** The key of an Extension. */
public interface ExtensionKey {
}
