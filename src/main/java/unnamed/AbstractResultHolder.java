/*
 * Holds a deferred result that callers can await, select on through a clause, or complete with a
 * failure, and the constructor links it to no parent job.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AbstractResultHolder extends DeferredJob implements DeferredValue {
   /**
    * Wraps the error in a HandledException with false as its first argument and returns whatever
    * complete reports.
    */
   public final boolean completeWithError(Throwable error) {
      return this.complete(new HandledException(false, error));
   }

   @Override
   public final Object await(Continuation continuation) {
      return this.awaitInternal(continuation);
   }

   @Override
   public final SelectClause getOnAwait() {
      return new SelectClause(this, OnAwaitRegistration.INSTANCE, OnAwaitResultProcessor.INSTANCE, null, 24);
   }

   public AbstractResultHolder() {
      super(true);
      this.initParentJob(null);
   }
}
