package unnamed;

/** Kinds of error scope, each with its debug message (%s takes the scope's arguments). */
public enum ScopeKind {
    CAPTURED_TYPE_SCOPE("No member resolution should be done on captured type"),
    /**
     * The %s placeholders are filled with String.format; CAPTURED_TYPE_SCOPE takes none.
     */
    SCOPE_FOR_ABBREVIATION_TYPE("Scope for abbreviation %s"),
    INTEGER_LITERAL_TYPE_SCOPE("Scope for integer literal type (%s)");

    public final String message;

    ScopeKind(String message) {
        this.message = message;
    }
}
