/*
 * Exposes a coroutine context through its single getter.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Describable {
  CoroutineContext getDescriptor();
}
