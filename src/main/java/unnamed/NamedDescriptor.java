package unnamed;

/** A declaration with a name. */
public interface NamedDescriptor {
    /**
     * Returns an Identifier, unlike Named, which returns a plain String.
     */
    Identifier getName();
}
