package unnamed;

/**
 * The loader of a sized request.
 */
public interface LoaderHolder {
}
