/*
 * Forwards each emitted flow value into the producer scope's send channel, so a flow collected
 * with it feeds that channel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendBlockWrapper implements FlowCollector {
   public final SendChannel channel;

   public SuspendBlockWrapper(ProducerScope scope) {
      this.channel = scope;
   }

   @Override
   public final Object emit(Object t, Continuation continuation) {
      Object result = this.channel.send(t, continuation);
      // If send suspended, the marker is returned so the caller suspends too; otherwise emit
      // completes with Unit.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
