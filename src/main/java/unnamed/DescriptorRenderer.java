package unnamed;

/** Renders declarations and types as text, as its options say. */
public final class DescriptorRenderer {
    public final RenderOptions options;

    public DescriptorRenderer(RenderOptions options) {
        this.options = options;
    }

    /** A keyword, then the name unless it is the root: "package-fragment a.b". */
    public void renderName(FqName name, String keyword, StringBuilder sb) {
        sb.append(keyword);
        // The root package gives the keyword alone, "package-fragment", with no trailing space.
        if (!name.isRoot()) {
            sb.append(' ').append(name.asString());
        }
    }

    public void renderContainingDeclaration(DeclarationDescriptor declaration, StringBuilder sb, boolean root) {
        sb.append(declaration.getName());
    }

    public String renderType(TypeRef type) {
        // Only BoundedType gets structured rendering. Any other type falls back to toString, and
        // null becomes "null".
        return type instanceof BoundedType ? ((BoundedType) type).appendTo(this, this) : String.valueOf(type);
    }
}
