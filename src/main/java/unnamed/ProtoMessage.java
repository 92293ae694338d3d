package unnamed;

public final class ProtoMessage extends cm3 implements lp3 {
   private int bitField;
   private String string;
   private long timeA;
   private long timeB;
   private long timeC;
   private static final ProtoMessage DEFAULT_INSTANCE;

   public ProtoMessage() {
      this.string = "";
   }

   // dispatches the message-lite operations by their one-based index
   @Override
   public final Object m(int method, cm3 arg) {
      switch (method-1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            return new kq3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new ProtoMessage();
         case 4:
            return new by3(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      DEFAULT_INSTANCE = new ProtoMessage();
      cm3.h(ProtoMessage.class, DEFAULT_INSTANCE);
   }
}
