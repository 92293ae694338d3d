package unnamed;

/** Flutter's spell-check channel; calls reach its handler while one is set. */
public final class SpellCheckChannel {
    /**
     * Null means no handler; replacing the handler sends later calls to the new one.
     */
    public SpellCheckHandler handler;
}
