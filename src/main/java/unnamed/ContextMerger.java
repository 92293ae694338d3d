package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;

/** Joins a context with one that holds copyable thread-context elements, merging those copies. */
public final class ContextMerger {
    /**
     * Holds only static helpers, so it cannot be instantiated.
     */
    private ContextMerger() {
    }

    public static CoroutineContext merge(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
        // The combining is left to kotlinx; nothing is added or checked here.
        return CoroutineContextKt.newCoroutineContext(context, added);
    }
}
