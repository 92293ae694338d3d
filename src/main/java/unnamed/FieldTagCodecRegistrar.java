package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers three FieldTag entries when the class loads; encoding itself is never supported.
 */
public final class FieldTagCodecRegistrar implements ObjectEncoder {
   public static final FieldTagCodecRegistrar INSTANCE = new FieldTagCodecRegistrar();

   public FieldTagCodecRegistrar() {
   }

   @Override
   public void encode(Object value, Object context) {
      // Every call fails, whatever value or context is passed in.
      throw HashFormat.unsupported(value);
   }

   static {
      // Stores tags 1, 2 and 3, all with the default encoding, once per class load.
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(FieldTag.class, new FieldTagImpl(1, FieldTagEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(FieldTag.class, new FieldTagImpl(2, FieldTagEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(FieldTag.class, new FieldTagImpl(3, FieldTagEncoding.DEFAULT)));
   }
}
