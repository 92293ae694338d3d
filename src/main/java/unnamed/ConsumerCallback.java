package unnamed;

/**
 * Receives one value at a time.
 */
public interface ConsumerCallback {
    void accept(Object value);
}
