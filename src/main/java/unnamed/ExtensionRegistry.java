package unnamed;

/**
 * The extensions known when parsing. No extension is defined in this program, so fields in an
 * extension range are kept as unknown fields.
 */
public class ExtensionRegistry {
}
