package unnamed;

/** An element of a scope. */
public interface ScopeElement {
}
