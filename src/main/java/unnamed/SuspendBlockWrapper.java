package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendBlockWrapper implements FlowCollector {
   public final SendChannel block;

   public SuspendBlockWrapper(ProducerScope block) {
      this.block = block;
   }

   @Override
   public final Object emit(Object t, Continuation continuation) {
      Object result = this.block.send(t, continuation);
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
