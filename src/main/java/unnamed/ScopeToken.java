package unnamed;

/** Identifies a scope; scopes match by this token. */
public final class ScopeToken {
}
