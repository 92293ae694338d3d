package unnamed;

public final class DataEncoderRegistry implements ss1 {
   public static final DataEncoderRegistry INSTANCE = new DataEncoderRegistry();

   @Override
   public final void encode(Object value, Object context) {
      throw ry.j(value);
   }

   static {
      fu1.v(fu1.p(td3.class, new ad3(1, qd3.DEFAULT)));
      fu1.v(fu1.p(td3.class, new ad3(2, qd3.DEFAULT)));
      fu1.v(fu1.p(td3.class, new ad3(4, qd3.DEFAULT)));
      fu1.v(fu1.p(td3.class, new ad3(5, qd3.DEFAULT)));
      fu1.v(fu1.p(td3.class, new ad3(6, qd3.DEFAULT)));
   }
}
