/*
 * Holds a simple type's constructor, arguments, nullability and member scope as given, and has no
 * attributes of its own. Adding attributes wraps the type in a KeyedWrapper. substitute asks
 * refinedType for a replacement and keeps this type when none is given.
 */
package unnamed;

import java.util.List;

/** A simple type built from its parts; its refined form comes from refinedType, if it gives one. */
public final class LazySimpleType extends ValueType {
    public final Constructor constructor;
    public final List arguments;
    public final boolean nullable;
    public final MemberScope memberScope;
    public final ChildRef refinedType;

    public LazySimpleType(Constructor constructor, List arguments, boolean nullable, MemberScope memberScope, ChildRef refinedType) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
        this.memberScope = memberScope;
        this.refinedType = refinedType;
    }

    @Override
    public Constructor getConstructor() {
        return constructor;
    }

    @Override
    public List getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public MemberScope getMemberScope() {
        return memberScope;
    }

    @Override
    public Attributes getAttributes() {
        return Attributes.EMPTY;
    }

    @Override
    public ValueType replaceAttributes(Attributes attributes) {
        // An empty attribute set returns this same object, so no wrapper is made when nothing
        // would change.
        return attributes.isEmpty() ? this : new KeyedWrapper(this, attributes);
    }

    @Override
    public ValueType substitute(TypeSubstitution refiner) {
        // refinedType is called with the refiner on every substitute; a null result means there is
        // no refined form, so the unrefined type is returned.
        ValueType refined = (ValueType) refinedType.invoke(refiner);
        return refined == null ? this : refined;
    }
}
