package unnamed;

/** A component's switching provider: each get asks the module for the product of its index. */
public final class LazyInitializer implements ValueProvider {
    public final int index;
    public final int kind;
    public final ComponentFactory factory;
    public final ResolverBundle bundle;

    public LazyInitializer(int index, int kind, ComponentFactory factory, ResolverBundle bundle) {
        this.index = index;
        this.kind = kind;
        this.factory = factory;
        this.bundle = bundle;
    }

    @Override
    public Object get() {
        // Nothing is cached here. Every get calls the factory again with this index and bundle.
        return factory.create(index, bundle);
    }
}
