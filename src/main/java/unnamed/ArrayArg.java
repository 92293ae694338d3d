package unnamed;

import java.util.List;

/** An array argument: its elements and the parameter's type. */
public final class ArrayArg extends ConstantArg {
    /**
     * The parameter's array type, kept beside the elements.
     */
    public final Class<?> type;

    public ArrayArg(List<?> values, Class<?> type) {
        super(values);
        this.type = type;
    }
}
