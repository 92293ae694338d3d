package unnamed;

/**
 * The transformer of a sized request.
 */
public interface TransformerHolder {
}
