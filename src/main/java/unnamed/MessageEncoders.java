package unnamed;

public final class MessageEncoders implements ss1 {
   public static final MessageEncoders INSTANCE = new MessageEncoders();

   @Override
   public final void encode(Object value, Object context) {
      throw ry.j(value);
   }

   static {
      fu1.v(fu1.o(hb3.class, new sa3(1, fb3.DEFAULT)));
      fu1.v(fu1.o(hb3.class, new sa3(2, fb3.DEFAULT)));
   }
}
