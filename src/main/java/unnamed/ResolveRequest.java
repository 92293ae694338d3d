package unnamed;

/** A request to a ValueResolver, looked up by its key. */
public interface ResolveRequest {
    ResolveKey key();
}
