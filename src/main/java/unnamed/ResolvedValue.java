package unnamed;

/** What a ValueResolver resolves a request to. */
public interface ResolvedValue {
}
