package unnamed;

/** An argument that could not be read, with the reason. */
public final class ConstantError extends ConstantArg {
    public ConstantError(String message) {
        // The reason is stored as the value, so toString returns the message.
        super(message);
    }
}
