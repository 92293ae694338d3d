package unnamed;

/** How two integer literal types combine: by their common supertype or by their intersection. */
public enum CombineMode {
    COMMON_SUPER_TYPE,
    INTERSECTION_TYPE
}
