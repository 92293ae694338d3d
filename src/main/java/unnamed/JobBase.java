package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Base of context elements stored under a key (Kotlin's AbstractCoroutineContextElement). */
public abstract class JobBase extends AbstractCoroutineContextElement {
    public JobBase(CoroutineContext.Key key) {
        super(key);
    }
}
