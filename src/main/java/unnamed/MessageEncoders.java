/*
 * A singleton object encoder that rejects every value with the exception from
 * HashFormat.unsupported. Its static block builds frozen ProtoTag annotation maps for tags 1 and 2
 * with default integer encoding.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class MessageEncoders implements ObjectEncoder {
   public static final MessageEncoders INSTANCE = new MessageEncoders();

   @Override
   public final void encode(Object value, Object context) {
      throw HashFormat.unsupported(value);
   }

   static {
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
   }
}
