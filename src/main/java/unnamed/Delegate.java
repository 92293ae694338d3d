package unnamed;

/** A type that is not a wrapper: a simple type (ValueType) or a flexible one (BoundedType). */
public abstract class Delegate extends TypeRef {
    /**
     * Already unwrapped, so unwrap is the identity, and subclasses cannot change that.
     */
    @Override
    public final Delegate unwrap() {
        return this;
    }

    public abstract Delegate makeNullable(boolean nullable);

    public abstract Delegate replaceAttributes(Attributes attributes);
}
