package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Dispatches calls; a call ends once, and its failure goes to the error sink. */
public final class CallDispatcher {
    public final ErrorSink errorSink;

    public CallDispatcher(ErrorSink errorSink) {
        this.errorSink = errorSink;
    }

    // Only the first of the success and failure paths completes the call.
    public static void complete(AtomicBoolean completed, Completer completer, CallbackHandle callback) {
        // The atomic swap picks one winner even when both paths run at once on different threads.
        if (completed.compareAndSet(false, true)) {
            completer.complete(callback);
        }
    }
}
