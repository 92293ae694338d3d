/*
 * Coroutine body that runs the event's action directly on the calling thread and returns Unit
 * without suspending. A throw from the action propagates out of invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body that runs one ActionEvent's action. */
public final class LaunchBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ActionEvent event;
    public final Continuation<? super Unit> completion;
    public final int kind;

    public LaunchBlock(ActionEvent event, Continuation<? super Unit> completion, int kind) {
        this.event = event;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        event.action.run();
        return Unit.INSTANCE;
    }
}
