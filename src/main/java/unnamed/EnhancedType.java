package unnamed;

/** A type carrying an enhancement (getAnnotations) over its origin (getDelegate). */
public interface EnhancedType {
    /**
     * Returns a TypeRef, the enhancement, not a collection of annotations.
     */
    TypeRef getAnnotations();

    Delegate getDelegate();
}
