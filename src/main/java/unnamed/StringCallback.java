package unnamed;

/** Receives a string. */
public interface StringCallback {
    /**
     * Nothing here forbids a null value.
     */
    void deliver(String value);
}
