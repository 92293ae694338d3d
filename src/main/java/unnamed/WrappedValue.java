/*
 * Forwards a simple type's constructor, arguments, nullability, scope and attributes to the
 * delegate it wraps. A change of attributes wraps this object in a KeyedWrapper. A change of
 * nullability is handed to the delegate, and its result keeps this type's attributes. Refining
 * substitutes the delegate and rewraps it through copyWith.
 */
package unnamed;

import java.util.List;

/** A simple type that answers from the type it wraps; copyWith wraps another type the same way. */
public abstract class WrappedValue extends ValueType implements ValueNode {
    public final ValueType delegate;

    public WrappedValue(ValueType delegate) {
        this.delegate = delegate;
    }

    public abstract ValueNode copyWith(ValueType type);

    @Override
    public Constructor getConstructor() {
        return delegate.getConstructor();
    }

    @Override
    public List getArguments() {
        return delegate.getArguments();
    }

    @Override
    public boolean isMarkedNullable() {
        return delegate.isMarkedNullable();
    }

    @Override
    public MemberScope getMemberScope() {
        return delegate.getMemberScope();
    }

    @Override
    public Attributes getAttributes() {
        return delegate.getAttributes();
    }

    @Override
    public ValueType replaceAttributes(Attributes attributes) {
        // This is an identity comparison: the same Attributes instance returns this type
        // unchanged.
        return attributes == getAttributes() ? this : new KeyedWrapper(this, attributes);
    }

    @Override
    public ValueType makeValueNullable(boolean nullable) {
        // The result comes from the delegate rather than from copyWith, so this wrapper is dropped
        // and only the attributes carry over.
        return nullable == isMarkedNullable() ? this : delegate.makeValueNullable(nullable).replaceAttributes(getAttributes());
    }

    @Override
    public ValueType substitute(TypeSubstitution refiner) {
        return (ValueType) copyWith(delegate.substitute(refiner));
    }
}
