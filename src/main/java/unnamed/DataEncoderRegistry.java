/*
 * A singleton object encoder whose encode never returns normally for any value. Its static block
 * builds frozen ProtoTag annotation maps for tags 1, 2, 4, 5 and 6 with default integer encoding.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class DataEncoderRegistry implements ObjectEncoder {
   public static final DataEncoderRegistry INSTANCE = new DataEncoderRegistry();

   @Override
   public final void encode(Object value, Object context) {
      // Throws whatever HashFormat.unsupported builds for the value, so this encoder cannot be
      // used to write output.
      throw HashFormat.unsupported(value);
   }

   static {
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(5, IntEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(6, IntEncoding.DEFAULT)));
   }
}
