package unnamed;

/** Makes providers that create their value once (Dagger's double check). */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static HolderKey create(ValueProvider provider) {
        // A provider that is already wrapped is returned as is, so wrapping twice adds no second
        // layer.
        return provider instanceof HolderKey ? (HolderKey) provider : new HolderKey(provider);
    }
}
