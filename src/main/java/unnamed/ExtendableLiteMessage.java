package unnamed;

/** A lite message that can carry extensions. */
public abstract class ExtendableLiteMessage extends LiteMessageBase {
    /**
     * Starts as the shared frozen empty set; replace it instead of adding to it.
     */
    public ExtensionSet extensions = ExtensionSet.EMPTY;
}
