package unnamed;

/** A named declaration inside another (its containing declaration; null for a module). */
public interface DeclarationDescriptor extends Declaration, NamedDescriptor {
    /**
     * Walking these links upward ends at null, which DescriptorUtil.moduleOf relies on.
     */
    DeclarationDescriptor getContainingDeclaration();
}
