/*
 * A caller for a declaration that cannot be invoked, so it reports no parameters, a void return
 * type and no member.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoArgCaller implements Caller {
   public static final NoArgCaller INSTANCE = new NoArgCaller();

   @Override
   public final List getParameterTypes() {
      return CollectionsKt.emptyList();
   }

   @Override
   public final Type getReturnType() {
      return void.class;
   }

   @Override
   public final Object call(Object[] args) {
      String message = "call/callBy are not supported for this declaration.";
      // Every call attempt ends here, whatever the arguments are.
      throw new UnsupportedOperationException(message);
   }

   @Override
   public final Member getMember() {
      // Callers must handle this null member.
      return null;
   }
}
