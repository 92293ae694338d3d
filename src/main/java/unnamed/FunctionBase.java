package unnamed;

import kotlin.jvm.internal.Lambda;

/** Base of function objects with a fixed arity (Kotlin's Lambda). */
public abstract class FunctionBase extends Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
