package unnamed;

/** Prepares a type for checking. */
public interface TypePreparator {
    /**
     * Called on a type before the checker works with it.
     */
    PreparedType prepareType(KotlinTypeMarker type);
}
