package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine made from its parent context and the caller's continuation. */
public abstract class BaseCoroutine extends AbstractCoroutine {
    public BaseCoroutine(CoroutineContext context, CoroutineParent continuation) {
        // The super constructor takes the two arguments in the opposite order.
        super(continuation, context);
    }
}
