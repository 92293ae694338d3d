package unnamed;

/** Makes the empty scopes of types whose members are never looked up. */
public final class ErrorScopes {
    private ErrorScopes() {
    }

    public static MemberScope create(ScopeKind kind, boolean throwing, String... arguments) {
        return new MemberScope(String.format(kind.message, (Object[]) arguments), EmptyLists.INSTANCE, null);
    }
}
