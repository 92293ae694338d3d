package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

/** Turns a job's delivered final state into the select's result: the value, or the failure thrown. */
public final class OnAwaitResultProcessor implements Function3 {
    public static final OnAwaitResultProcessor INSTANCE = new OnAwaitResultProcessor();

    @Override
    public Object invoke(Object job, Object param, Object state) {
        // A HandledException state rethrows its cause; any other state, null included, is the
        // result as it is.
        if (state instanceof HandledException) {
            ResultKt.throwOnFailure(ResultKt.createFailure(((HandledException) state).cause));
        }
        return state;
    }
}
