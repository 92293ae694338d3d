package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public final class NoArgCaller implements tf {
   public static final NoArgCaller INSTANCE = new NoArgCaller();

   @Override
   public final List d() {
      return EmptyLists.INSTANCE;
   }

   @Override
   public final Type e() {
      return void.class;
   }

   @Override
   public final Object c(Object[] args) {
      String message = "call/callBy are not supported for this declaration.";
      throw new UnsupportedOperationException(message);
   }

   @Override
   public final Member f() {
      return null;
   }
}
