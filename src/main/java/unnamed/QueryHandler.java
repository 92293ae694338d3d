/*
 * Declares the outward view of a job: reading whether it is active or cancelled, starting it,
 * joining it, and attaching children. Completion and cancellation callbacks are registered through
 * handles that can be disposed later.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.DisposableHandle;

/** A job seen from outside: its state, cancellation, children and completion callbacks. */
public interface QueryHandler extends AbstractResult {
    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    DisposableHandle attachChild(ChildRef child);

    /**
     * Taking a Continuation and returning Object is the shape a Kotlin suspend function has when
     * called from Java.
     */
    Object join(Continuation continuation);

    boolean isActive();

    boolean isCancelled();

    Registration invokeOnCancellation(AbstractResult job);

    boolean start();

    Sequence getChildren();

    CancellationException getCancellationException();
}
