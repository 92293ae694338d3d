package unnamed;

import java.util.List;

/**
 * A simple type. Subclasses name the nullability and refine steps differently; each name here
 * falls back on the next, so any one override serves them all.
 */
public abstract class ValueType extends Delegate {
    /**
     * Declared abstract again so every simple type returns a ValueType, not just a Delegate.
     */
    @Override
    public abstract ValueType replaceAttributes(Attributes attributes);

    @Override
    public Delegate makeNullable(boolean nullable) {
        return withNullability(nullable);
    }

    public Delegate withNullability(boolean nullable) {
        return withSimpleNullability(nullable);
    }

    public ValueType withSimpleNullability(boolean nullable) {
        return makeValueNullable(nullable);
    }

    /** A nullable or not-null view of this type (mode 1 or 0), or this type when it already is. */
    public ValueType makeValueNullable(boolean nullable) {
        // Comparing first means asking for the nullability a type already has allocates nothing.
        return nullable == isMarkedNullable() ? this : new ModeDependentOperator(this, nullable ? 1 : 0);
    }

    public TypeModel refine(TypeSubstitution refiner) {
        return refineDelegate(refiner);
    }

    public Delegate refineDelegate(TypeSubstitution refiner) {
        return substituteType(refiner);
    }

    public Delegate substituteType(TypeSubstitution refiner) {
        return substitute(refiner);
    }

    /** This type as the refiner sees it; a type with no refined form stays as it is. */
    public ValueType substitute(TypeSubstitution refiner) {
        return this;
    }

    @Override
    public String toString() {
        // For constructor C with arguments A and B this prints "C<A, B>", or "C<A, B>?" when
        // marked nullable; with no arguments it prints just C.
        StringBuilder sb = new StringBuilder().append(getConstructor());
        List arguments = getArguments();
        if (!arguments.isEmpty()) {
            sb.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                sb.append(i == 0 ? "" : ", ").append(arguments.get(i));
            }
            sb.append('>');
        }
        return isMarkedNullable() ? sb.append('?').toString() : sb.toString();
    }
}
