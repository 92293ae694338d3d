package unnamed;

/** A protobuf-lite message that tells whether its required fields are set. */
public interface Message {
    /**
     * False while a required field is unset.
     */
    boolean isInitialized();
}
