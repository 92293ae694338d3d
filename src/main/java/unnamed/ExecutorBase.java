package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The context key of exception handlers. */
public final class ExecutorBase implements CoroutineContext.Key {
    /**
     * Use this single key; the class keeps Object.equals, so a lookup matches only this instance.
     */
    public static final ExecutorBase KEY = new ExecutorBase();
}
