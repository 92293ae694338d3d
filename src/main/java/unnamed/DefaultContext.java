package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The context key under which a coroutine context holds its job. */
public final class DefaultContext implements CoroutineContext.Key {
    /**
     * The only key instance. Lookups match it by reference, so the constructor stays private.
     */
    public static final DefaultContext JOB_KEY = new DefaultContext();

    private DefaultContext() {
    }
}
