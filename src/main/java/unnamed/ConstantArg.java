package unnamed;

/** A constant argument of an annotation. */
public class ConstantArg {
    public final Object value;

    public ConstantArg(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(value);
    }
}
