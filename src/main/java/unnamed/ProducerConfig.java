package unnamed;

/** How a surface producer is made. */
public final class ProducerConfig {
}
