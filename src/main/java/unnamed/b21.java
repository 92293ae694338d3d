package unnamed;

import kotlin.jvm.functions.Function3;

/** Registers a select on a job's result: the job delivers its final state to the select once completed. */
public final class b21 implements Function3 {
    public static final b21 f0 = new b21();

    @Override
    public Object invoke(Object job, Object select, Object param) {
        ((JobCore) job).invokeOnCompletion(new CompletionHandler((JobCore) job, (SelectCallback) select, 0));
        return UnitValue.INSTANCE;
    }
}
