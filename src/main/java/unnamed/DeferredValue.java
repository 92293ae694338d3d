package unnamed;

import kotlin.coroutines.Continuation;

/** A deferred result: await awaits it, getOnAwait is the select clause that waits for it. */
public interface DeferredValue {
    /**
     * Returns the value or COROUTINE_SUSPENDED. In the second case the continuation gets the
     * result later.
     */
    Object await(Continuation continuation);

    SelectClause getOnAwait();
}
