package unnamed;

/** A simple type that wraps another (see WrappedValue). */
public interface ValueNode {
}
