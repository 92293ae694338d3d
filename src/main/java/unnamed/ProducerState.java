package unnamed;

/** The life of a surface producer. */
public enum ProducerState {
    /**
     * Ordinals follow this declaration order, so reordering changes compareTo results.
     */
    PENDING, CREATING, CREATED
}
