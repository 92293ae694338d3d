package unnamed;

/** Variance of a type argument or parameter, with the keyword it is written with. */
public enum VarianceKind {
    /**
     * The label is empty, so printing an invariant position adds no keyword.
     */
    INVARIANT(""),
    IN_VARIANCE("in"),
    OUT_VARIANCE("out");

    public final String label;

    VarianceKind(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
