package unnamed;

/** The key a ResolveRequest is looked up by. */
public interface ResolveKey {
}
