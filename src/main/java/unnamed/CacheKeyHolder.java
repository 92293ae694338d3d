package unnamed;

/**
 * The cache key of a sized request.
 */
public interface CacheKeyHolder {
}
