package unnamed;

/** ExtensionRegistry under the name ListMessageBuilder uses. */
public final class ExtensionLookup extends ExtensionRegistry {
}
