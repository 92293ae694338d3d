package unnamed;

/** Provides a value given up front (kind 1: the application context). */
public final class InstanceProvider implements ValueSource {
    public final int kind;
    public final Object value;

    public InstanceProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object getValue() {
        // Returns the same object on every call.
        return value;
    }
}
