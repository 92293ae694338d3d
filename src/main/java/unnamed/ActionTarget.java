package unnamed;

/** Receives the text of a clicked car row or action. */
public interface ActionTarget {
    /**
     * Only the text arrives, so rows with equal text are indistinguishable.
     */
    void handle(String value);
}
