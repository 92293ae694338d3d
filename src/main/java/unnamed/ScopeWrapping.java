package unnamed;

/** Captures a substituted projection for the type parameter it stands for, where needed. */
public final class ScopeWrapping {
    private ScopeWrapping() {
    }

    /**
     * Invariant projections, and any without a parameter, stay. One whose variance is the
     * parameter's own is as good as invariant; any other becomes a captured type.
     */
    public static Scope wrap(Scope projection, TypeAlias parameter) {
        if (parameter == null || projection.kind == VarianceKind.INVARIANT) {
            return projection;
        }
        // A projection that repeats the parameter's declared variance, like out on an out
        // parameter, adds nothing.
        if (parameter.variance == projection.kind) {
            return new Scope(VarianceKind.INVARIANT, projection.type);
        }
        // Any other mismatch, such as in on an out parameter, becomes a captured type inside an
        // invariant projection.
        CapturedTypeConstructor constructor = new CapturedTypeConstructor(projection, null, null, null);
        return new Scope(VarianceKind.INVARIANT, new CapturedType(projection, constructor, false, Attributes.EMPTY));
    }
}
