package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation of a caller awaiting a deferred result. */
public interface ey extends Continuation {
}
