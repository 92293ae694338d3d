package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Run with the failure cause (or null) once a result completes. Kind 1 hands the holder's result
 * to a future completer; kind 0 completes the holder with the result of the source deferred.
 */
public final class CompletionTask implements Function1 {
    public final Object target;
    public final int kind;
    public final AbstractResultHolder holder;

    public CompletionTask(Object target, int kind, AbstractResultHolder holder) {
        this.target = target;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object cause) {
        if (kind == 1) {
            ResultCallback completer = (ResultCallback) target;
            if (cause == null) {
                // A normal completion hands on the holder's state with any boxing removed.
                completer.complete(StateBoxing.unbox(JobCore.STATE.get(holder)));
            } else if (cause instanceof CancellationException) {
                // false means cancel without interrupting a running task.
                completer.future.cancel(false);
            } else {
                completer.future.setException((Throwable) cause);
            }
        } else if (cause == null) {
            // getCompleted throws unless the Deferred has completed, so this must run only after
            // it has.
            holder.complete(((Deferred) target).getCompleted());
        } else {
            holder.completeWithError((Throwable) cause);
        }
        return Unit.INSTANCE;
    }
}
