package unnamed;

import kotlin.jvm.functions.Function0;

/** Loads a captured type's supertypes from its computation, if it has one (kind 20, the only one). */
public final class SupertypesLoader implements Function0 {
    public final LazyCapturedTypeConstructor owner;

    public SupertypesLoader(int kind, LazyCapturedTypeConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Function0 computation = owner.typeParameter;
        // Null when there is no computation; otherwise the computation runs again on every call.
        return computation == null ? null : computation.invoke();
    }
}
