package unnamed;

/** The resolve scope handed to a Thenable. */
public interface ResolveScope {
}
