package unnamed;

/** A value handed to a receiver or held by a DelegatingProvider. */
public interface ValueArgument {
}
