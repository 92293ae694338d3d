package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers three ProtoTag entries when the class loads; encoding itself is never supported.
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
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
      ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
   }
}
