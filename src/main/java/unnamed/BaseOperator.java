package unnamed;

/** A wrapping simple type whose nullability is its own: isFused tells whether it is nullable. */
public abstract class BaseOperator extends WrappedValue implements Operator {
    public BaseOperator(ValueType delegate) {
        super(delegate);
    }

    public abstract Operator withScope(ValueType type);

    public abstract boolean isFused();

    @Override
    public final ValueNode copyWith(ValueType type) {
        return withScope(type);
    }

    @Override
    public final boolean isMarkedNullable() {
        return isFused();
    }
}
