package unnamed;

import kotlin.Unit;

/** Kotlin's Unit value, returned by suspend steps that finish without a result. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit VALUE = Unit.INSTANCE;

    private UnitResult() {
    }
}
