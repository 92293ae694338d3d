package unnamed;

public final class MessageEncoders implements Encoder {
   public static final MessageEncoders INSTANCE = new MessageEncoders();

   @Override
   public final void encode(Object value, Object context) {
      throw HashFormat.unsupported(value);
   }

   static {
      BooleanHashing.frozenCopy(BooleanHashing.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
      BooleanHashing.frozenCopy(BooleanHashing.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
   }
}
