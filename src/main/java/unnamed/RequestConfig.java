package unnamed;

/**
 * The extra configuration of a sized request.
 */
public interface RequestConfig {
}
