package unnamed;

/**
 * Holds one Descriptor and returns it unchanged from getDescriptor. toString labels it
 * coroutineContext.
 */
public final class CoroutineScopeImpl implements Describable {
    public final Descriptor coroutineContext;

    public CoroutineScopeImpl(Descriptor descriptor) {
        this.coroutineContext = descriptor;
    }

    @Override // unnamed.Describable
    public final Descriptor getDescriptor() {
        return this.coroutineContext;
    }

    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
