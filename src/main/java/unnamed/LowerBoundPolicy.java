package unnamed;

/** How a type checker treats the lower bound of a captured type. */
public enum LowerBoundPolicy {
    /**
     * Declaration order fixes each constant's ordinal and the order of values().
     */
    CHECK_ONLY_LOWER,
    CHECK_SUBTYPE_AND_LOWER,
    SKIP_LOWER
}
