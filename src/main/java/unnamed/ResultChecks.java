package unnamed;

import kotlin.ResultKt;

/** Rethrows the failure that a resumed continuation was given, if it was one. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        // A successful result passes through; a failure's exception is thrown here.
        ResultKt.throwOnFailure(result);
    }
}
