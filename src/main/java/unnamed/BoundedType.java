/*
 * Flexible type between two bounds. Constructor, arguments, nullability, member scope and
 * attributes all come from the simple type that getAbbreviation picks. Only toString shows both
 * bounds.
 */
package unnamed;

import java.util.List;

/** A flexible type: a range from lowerBound to upperBound, answering as its lower-bound view. */
public abstract class BoundedType extends Delegate {
    public final ValueType lowerBound;
    public final ValueType upperBound;

    public BoundedType(ValueType lowerBound, ValueType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /** The simple type this flexible type answers as. */
    public abstract ValueType getAbbreviation();

    public abstract String appendTo(DescriptorRenderer renderer, DescriptorRenderer options);

    /**
     * Refinement leaves this type unchanged.
     */
    public Delegate refine(TypeSubstitution refiner) {
        return this;
    }

    /**
     * Every accessor below delegates to getAbbreviation, so a subclass decides which bound this
     * type acts as.
     */
    @Override
    public Constructor getConstructor() {
        return getAbbreviation().getConstructor();
    }

    @Override
    public List getArguments() {
        return getAbbreviation().getArguments();
    }

    @Override
    public boolean isMarkedNullable() {
        return getAbbreviation().isMarkedNullable();
    }

    @Override
    public MemberScope getMemberScope() {
        return getAbbreviation().getMemberScope();
    }

    @Override
    public Attributes getAttributes() {
        return getAbbreviation().getAttributes();
    }

    @Override
    public String toString() {
        // Bounds rendered as "A" and "A?" give "(A..A?)".
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}
