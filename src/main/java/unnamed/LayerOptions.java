package unnamed;

/** Options of the location component's look. */
public final class LayerOptions {
}
