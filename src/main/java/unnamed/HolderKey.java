package unnamed;

/** A provider that creates its value on the first get, once even across threads, then keeps it. */
public final class HolderKey implements ValueProvider {
    /**
     * Sentinel, so a null result from the provider still counts as created.
     */
    private static final Object UNSET = new Object();
    private ValueProvider provider;
    private volatile Object instance = UNSET;

    public HolderKey(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        // The volatile field is read once on the fast path; the check under the lock stops a
        // second provider call.
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    // Dropped after the only call, so the provider is no longer referenced.
                    provider = null;
                }
            }
        }
        return result;
    }
}
