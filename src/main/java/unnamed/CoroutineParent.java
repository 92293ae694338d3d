package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The caller's continuation that a coroutine resumes when it completes, with the caller's context. */
public final class CoroutineParent implements Continuation {
    public final Continuation delegate;
    public final CoroutineContext context;

    public CoroutineParent(Continuation delegate) {
        this.delegate = delegate;
        // Read once here, so getContext never goes through the delegate.
        this.context = delegate.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // The result goes to the delegate unchanged on the calling thread; nothing is dispatched
        // here.
        delegate.resumeWith(result);
    }
}
