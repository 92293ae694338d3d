package unnamed;

import java.util.List;

/**
 * A Kotlin type: constructor, argument projections, nullability, member scope and attributes.
 * Two types are equal when these agree (attributes aside).
 */
public abstract class TypeRef implements TypeModel {
    public abstract Constructor getConstructor();

    public abstract List getArguments();

    public abstract boolean isMarkedNullable();

    public abstract MemberScope getMemberScope();

    public abstract Attributes getAttributes();

    /** The type without wrappers: itself for every type but a lazily wrapped one. */
    public abstract Delegate unwrap();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeRef)) {
            return false;
        }
        TypeRef other = (TypeRef) o;
        // Attributes and member scope are left out, so types that differ only there are equal.
        return isMarkedNullable() == other.isMarkedNullable() && getConstructor().equals(other.getConstructor())
                && getArguments().equals(other.getArguments());
    }

    @Override
    public int hashCode() {
        // Built from the same three parts as equals, so equal types always have equal hashes.
        return (getConstructor().hashCode() * 31 + getArguments().hashCode()) * 31 + (isMarkedNullable() ? 1 : 0);
    }
}
