/*
 * Wraps a value type together with a non-null Attributes set; copyWith swaps the type but keeps
 * the same attributes instance.
 */
package unnamed;

public final class KeyedWrapper extends WrappedValue {
    public final Attributes attributes;

    public KeyedWrapper(ValueType type, Attributes attributes) {
        super(type);
        // Null attributes throw NullPointerException here.
        attributes.getClass();
        this.attributes = attributes;
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final ValueNode copyWith(ValueType type) {
        return new KeyedWrapper(type, this.attributes);
    }
}
