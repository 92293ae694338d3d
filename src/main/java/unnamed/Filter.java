package unnamed;

/** A type substitution: gives the projection that replaces a type (scopeFor), or null to keep it. */
public abstract class Filter {
    public abstract Scope scopeFor(TypeRef key);

    public boolean approximatesInverse() {
        return false;
    }

    public boolean approximates() {
        return false;
    }

    public Attributes filter(Attributes attributes) {
        return attributes;
    }

    public boolean isEmpty() {
        // False here, so a substitution is applied unless a subclass reports itself empty.
        return false;
    }

    /**
     * By default the type is left as it is before substitution.
     */
    public TypeRef prepare(TypeRef type, VarianceKind position) {
        return type;
    }
}
