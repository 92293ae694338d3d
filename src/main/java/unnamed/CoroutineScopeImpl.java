package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Holds one CoroutineContext and returns it unchanged from getDescriptor. toString labels it
 * coroutineContext.
 */
public final class CoroutineScopeImpl implements Describable {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeImpl(CoroutineContext descriptor) {
        this.coroutineContext = descriptor;
    }

    @Override // unnamed.Describable
    public final CoroutineContext getDescriptor() {
        return this.coroutineContext;
    }

    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
