/*
 * Holds the container, annotations, name and source that every declaration is built with, fixed at
 * construction, and answers the name and container queries from them. Subclasses supply accept,
 * through which a visitor and its extra data reach the concrete declaration.
 */
package unnamed;

/** Base of a declaration with a fixed container, annotations, name and source; visitors enter by accept. */
public abstract class DeclarationDescriptorImpl implements DeclarationDescriptor {
    public final DeclarationDescriptor containingDeclaration;
    public final Annotations annotations;
    public final Identifier name;
    public final SourceElement source;

    public DeclarationDescriptorImpl(DeclarationDescriptor containingDeclaration, Annotations annotations, Identifier name, SourceElement source) {
        this.containingDeclaration = containingDeclaration;
        this.annotations = annotations;
        this.name = name;
        this.source = source;
    }

    public abstract Object accept(ViewHolder visitor, Object data);

    @Override
    public Identifier getName() {
        return name;
    }

    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        return containingDeclaration;
    }

    public SourceElement getSource() {
        return source;
    }
}
