package unnamed;

/**
 * The callback of a sized request.
 */
public interface CallbackHolder {
}
