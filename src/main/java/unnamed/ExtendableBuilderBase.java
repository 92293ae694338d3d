/*
 * Holds a builder's extension values and merges another message's extensions over them, the
 * other's value winning for each key.
 */
package unnamed;

/** Builder of an extendable GeneratedMessage. */
public abstract class ExtendableBuilderBase extends BuilderBase {
    public ExtensionSet extensions = ExtensionSet.EMPTY;

    protected final void mergeExtensionFields(GeneratedMessage other) {
        extensions = extensions.mergeFrom(other.extensions);
    }
}
