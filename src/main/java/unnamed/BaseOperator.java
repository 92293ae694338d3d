package unnamed;

/** A wrapping simple type whose nullability is its own, not its delegate's. */
public abstract class BaseOperator extends WrappedValue implements Operator {
    public BaseOperator(ValueType delegate) {
        // The delegate supplies everything except nullability.
        super(delegate);
    }
}
