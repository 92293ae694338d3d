package unnamed;

/** The parts a resolver shares: its storage. */
public final class ResolverComponents {
    public final Storage storage;

    public ResolverComponents(Storage storage) {
        this.storage = storage;
    }
}
