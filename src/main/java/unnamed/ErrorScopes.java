package unnamed;

import kotlin.collections.CollectionsKt;

/** Makes the empty scopes of types whose members are never looked up. */
public final class ErrorScopes {
    private ErrorScopes() {
    }

    public static MemberScope create(ScopeKind kind, boolean throwing, String... arguments) {
        // The kind's message is a format string filled in with arguments, and the scope has no
        // members.
        return new MemberScope(String.format(kind.message, (Object[]) arguments), CollectionsKt.emptyList(), null);
    }
}
