package unnamed;

public final class SuspendBlockWrapper implements ValueCollector {
   public final SuspendBlock block;

   public SuspendBlockWrapper(SuspendBlockImpl block) {
      this.block = block;
   }

   @Override
   public final Object emit(Object t, TaskContinuation continuation) {
      Object result = this.block.invoke(continuation, t);
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return UnitValue.INSTANCE;
      }
   }
}
