/*
 * A lite protobuf message with a string field and three long fields. Its schema, new instances and
 * builder come from dynamicMethod, and the static block registers the shared default instance.
 */
package unnamed;

public final class ProtoMessage extends LiteMessageBase implements ProtoMessageOrBuilder {
   private int bitField;
   private String string;
   private long timeA;
   private long timeB;
   private long timeC;
   private static final ProtoMessage DEFAULT_INSTANCE;

   public ProtoMessage() {
      // The string field starts out non-null.
      this.string = "";
   }

   // dispatches the message-lite operations by their one-based index
   @Override
   public final Object dynamicMethod(int method, LiteMessageBase arg) {
      switch (method-1) {
         case 0:
            // Index 1 yields the byte 1.
            return (byte) 1;
         case 1:
         // Index 2 and any index outside 1..6 return null.
         default:
            return null;
         case 2:
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new ProtoMessage();
         case 4:
            // The builder starts from the shared default instance.
            return new GenericBuilder(0, DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      // The instance is created before registration so that registration receives it.
      DEFAULT_INSTANCE = new ProtoMessage();
      LiteMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
   }
}
