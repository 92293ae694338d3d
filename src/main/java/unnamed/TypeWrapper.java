package unnamed;

/** The simple type that stands for a type: a flexible type's upper bound, else the type itself. */
public final class TypeWrapper {
    private TypeWrapper() {
    }

    public static ValueType wrap(TypeRef type) {
        Delegate unwrapped = type.unwrap();
        // A type that is not flexible must already be a ValueType, or the cast throws.
        return unwrapped instanceof BoundedType ? ((BoundedType) unwrapped).upperBound : (ValueType) unwrapped;
    }
}
