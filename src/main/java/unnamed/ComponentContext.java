package unnamed;

/** The context an annotation resolver works in; components holds its ResolverComponents. */
public final class ComponentContext {
    /**
     * Always a ResolverComponents as constructed here, so readers cast it back.
     */
    public final Object components;

    public ComponentContext(ResolverComponents components) {
        this.components = components;
    }
}
