package unnamed;

/** The shared parts of metadata reading. */
public final class Components {
    /**
     * The given Storage is kept as is and shared by all users of this Components.
     */
    public final Storage cacheFactory;

    public Components(Storage cacheFactory) {
        this.cacheFactory = cacheFactory;
    }
}
