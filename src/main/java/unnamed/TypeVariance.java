package unnamed;

/** Variance as the type checker uses it. */
public enum TypeVariance {
    /**
     * The ordinals follow this order, with IN as 0.
     */
    IN,
    OUT,
    INV
}
