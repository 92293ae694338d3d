/*
 * Shared three-argument function that ignores its arguments and returns Unit; INSTANCE is built
 * with arity 3 to match Function3.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction3 extends Lambda implements Function3 {
    public static final UnitFunction3 INSTANCE;

    static {
        INSTANCE = new UnitFunction3(3);
    }

    public UnitFunction3(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return Unit.INSTANCE;
    }
}
