/*
 * A type node built around a CapturedTypeConstructor, with annotation attributes and a nullability
 * flag. It has no type arguments and reports an error scope of the captured-type kind as its
 * members. Changing nullability or attributes, or applying a substitution, each builds a new
 * ResolvedType with the same declaration and delegate instead of modifying this one.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ResolvedType extends ValueType implements BaseMarker {
    public final Declaration declaration;
    public final CapturedTypeConstructor captured;
    public final Delegate delegate;
    public final Attributes attributes;
    public final boolean markedNullable;
    public final boolean isFlexibleBound;

    public ResolvedType(Declaration declaration, CapturedTypeConstructor captured, Delegate delegate, Attributes annotations, boolean markedNullable,
                        int flags) {
        // Bit 8 swaps the given annotations for Attributes.EMPTY, bit 0x10 forces markedNullable
        // to false, and isFlexibleBound is always false. Example: flags 32 sets neither bit (32 &
        // 8 == 0 and 32 & 0x10 == 0), so annotations and nullability pass through unchanged.
        this(declaration, captured, delegate, (flags & 8) != 0 ? Attributes.EMPTY : annotations, (flags & 0x10) != 0 ? false : markedNullable,
                false);
    }

    @Override
    public final MemberScope getMemberScope() {
        return ErrorScopes.create(ScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final List getArguments() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final Attributes getAttributes() {
        return attributes;
    }

    @Override
    public final Constructor getConstructor() {
        return captured;
    }

    @Override
    public final boolean isMarkedNullable() {
        return markedNullable;
    }

    @Override
    public final Delegate withNullability(boolean nullable) {
        // Keeps the attributes and captured constructor but resets isFlexibleBound to false
        // through the flags constructor, whereas replaceAttributes keeps it.
        return new ResolvedType(declaration, captured, delegate, attributes, nullable, 32);
    }

    @Override
    public final Delegate substituteType(TypeSubstitution substitutor) {
        return substitute(substitutor);
    }

    @Override
    public final ValueType withSimpleNullability(boolean nullable) {
        return new ResolvedType(declaration, captured, delegate, attributes, nullable, 32);
    }

    @Override
    public final ValueType replaceAttributes(Attributes newAttributes) {
        return new ResolvedType(declaration, captured, delegate, newAttributes, markedNullable, isFlexibleBound);
    }

    @Override
    public final ResolvedType substitute(TypeSubstitution substitutor) {
        CapturedTypeConstructor captured = this.captured;
        // The projection is refined by the substitutor. A Mapper over the old constructor is built
        // only when that constructor had a supplier, so a null supplier stays null.
        Scope projection = captured.projection.refine(substitutor);
        Mapper supplier = captured.supplier != null ? new Mapper(captured, 14, substitutor) : null;

        // Keep pointing at the first constructor in the chain
        CapturedTypeConstructor original = captured.original;
        CapturedTypeConstructor outer = original == null ? captured : original;

        TypeAlias typeParameter = captured.typeParameter;
        CapturedTypeConstructor substituted = new CapturedTypeConstructor(projection, supplier, outer, typeParameter);

        return new ResolvedType(declaration, substituted, delegate, attributes, markedNullable, 32);
    }

    public ResolvedType(Declaration declaration, CapturedTypeConstructor captured, Delegate delegate, Attributes attributes, boolean markedNullable, boolean isFlexibleBound) {
        super();
        this.declaration = declaration;
        this.captured = captured;
        this.delegate = delegate;
        this.attributes = attributes;
        this.markedNullable = markedNullable;
        this.isFlexibleBound = isFlexibleBound;
    }
}
