package unnamed;

/** Type relations: kind 0 "first is a strict subtype of second", kind 1 "equal types" (receiver's checker). */
public final class TypeComparator implements Relation {
    public final Object receiver;
    public final int kind;

    public TypeComparator(Object receiver, int arity, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        TypeRef a = (TypeRef) first;
        TypeRef b = (TypeRef) second;
        // Kind 1 uses the receiver's checker; every other kind uses the shared BuiltinHolder
        // scope.
        if (kind == 1) {
            return ((BuiltinScope) receiver).equalTypes(a, b);
        }
        BuiltinScope checker = BuiltinHolder.scope;
        // Strict, so two types that are subtypes of each other, such as equal types, give false.
        return checker.isSubtype(a, b) && !checker.isSubtype(b, a);
    }
}
