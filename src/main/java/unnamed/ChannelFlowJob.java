package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Runs a suspend block in another context without dispatching, resuming the caller when done. */
public final class ChannelFlowJob {
    private ChannelFlowJob() {
    }

    public static Object withContext(CoroutineContext context, Object value, Object countOrElement, Function2 block, Continuation continuation) {
        // Installs the context's thread-local values for the block. saved holds the previous ones.
        Object[] saved = ThreadContextHelper.update(context, countOrElement);
        try {
            // A suspending block returns its suspension marker here, and the caller is resumed
            // later through ContextFrame.
            return block.invoke(value, new ContextFrame(continuation, context));
        } finally {
            // Restored in finally, so the thread's values come back even when the block throws or
            // suspends.
            ThreadContextHelper.restore(context, saved);
        }
    }

    /** The block's continuation: reports the new context and resumes the caller. */
    static final class ContextFrame implements Continuation {
        final Continuation caller;
        final CoroutineContext context;

        ContextFrame(Continuation caller, CoroutineContext context) {
            this.caller = caller;
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            caller.resumeWith(result);
        }
    }
}
