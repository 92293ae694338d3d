package unnamed;

/** The kind named by a ProviderMarker annotation. */
public enum ProviderKind {
}
