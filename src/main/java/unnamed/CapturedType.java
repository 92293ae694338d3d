/*
 * Models a captured type as an immutable set of four fields: a projection scope, a constructor, a
 * nullable flag and attributes. Each method that changes one of these builds a new CapturedType
 * and copies the other three over. The type reports no arguments, and its member scope comes from
 * ErrorScopes with the CAPTURED_TYPE_SCOPE kind.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CapturedType extends ValueType implements BaseMarker {

    public final Scope projection;
    public final CapturedTypeConstructor constructor;
    public final boolean nullable;
    public final Attributes attributes;

    @Override
    public final MemberScope getMemberScope() {
        return ErrorScopes.create(ScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final List getArguments() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final Constructor getConstructor() {
        return constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public final TypeModel refine(TypeSubstitution kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        Scope refined = projection.refine(kotlinTypeRefiner);
        Attributes attrs = getAttributes();
        return new CapturedType(refined, constructor, nullable, attrs);
    }

    public final String toString() {
        // A projection that prints as X gives Captured(X), or Captured(X)? when nullable.
        return "Captured(" + projection + ')' + (nullable ? "?" : "");
    }

    @Override
    public final Delegate makeNullable(boolean isNullable) {
        if (isNullable == nullable) {
            return this;
        }
        Attributes attrs = getAttributes();
        return new CapturedType(projection, constructor, isNullable, attrs);
    }

    @Override
    public final Delegate refineDelegate(TypeSubstitution typeSubstitution) {
        typeSubstitution.getClass();
        Scope refined = projection.refine(typeSubstitution);
        Attributes attrs = getAttributes();
        return new CapturedType(refined, constructor, nullable, attrs);
    }

    @Override
    public final ValueType makeValueNullable(boolean isNullable) {
        if (isNullable == nullable) {
            return this;
        }
        Attributes attrs = getAttributes();
        return new CapturedType(projection, constructor, isNullable, attrs);
    }

    @Override
    public final ValueType replaceAttributes(Attributes attributes) {
        attributes.getClass();
        return new CapturedType(projection, constructor, nullable, attributes);
    }

    @Override
    public final Attributes getAttributes() {
        return attributes;
    }

    /**
     * scope and attributes must be non-null, because getClass throws NullPointerException on null.
     * constructor is stored without a check.
     */
    public CapturedType(Scope scope, CapturedTypeConstructor constructor, boolean nullable, Attributes attributes) {
        scope.getClass();
        attributes.getClass();
        this.projection = scope;
        this.constructor = constructor;
        this.nullable = nullable;
        this.attributes = attributes;
    }
}
