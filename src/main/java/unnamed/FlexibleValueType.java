/*
 * A type that spans a lower and an upper bound. It prints as "(lower..upper)" and abbreviates to
 * its lower bound. Nullability or attribute changes go to each bound, and the two results are
 * rewrapped through TypeFactory.flexibleType.
 */
package unnamed;

/** A flexible type with plain bounds, such as a Java type seen from Kotlin. */
public final class FlexibleValueType extends BoundedType {
    public FlexibleValueType(ValueType lowerBound, ValueType upperBound) {
        super(lowerBound, upperBound);
    }

    @Override
    public ValueType getAbbreviation() {
        return lowerBound;
    }

    @Override
    public String appendTo(DescriptorRenderer renderer, DescriptorRenderer options) {
        return "(" + renderer.renderType(lowerBound) + ".." + renderer.renderType(upperBound) + ")";
    }

    @Override
    public Delegate makeNullable(boolean nullable) {
        // Both bounds take the same nullability flag.
        return TypeFactory.flexibleType(lowerBound.makeValueNullable(nullable), upperBound.makeValueNullable(nullable));
    }

    @Override
    public Delegate replaceAttributes(Attributes attributes) {
        return TypeFactory.flexibleType(lowerBound.replaceAttributes(attributes), upperBound.replaceAttributes(attributes));
    }
}
