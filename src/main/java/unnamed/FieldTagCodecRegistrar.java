package unnamed;

/**
 * Registers three FieldTag entries when the class loads; encoding itself is never supported.
 */
public final class FieldTagCodecRegistrar implements Encoder {
   public static final FieldTagCodecRegistrar INSTANCE = new FieldTagCodecRegistrar();

   public FieldTagCodecRegistrar() {
   }

   @Override
   public void encode(Object k, Object info) {
      // Every call fails, whatever the key or info passed in.
      throw HashFormat.encodingError(k);
   }

   static {
      // Stores tags 1, 2 and 3, all with the default encoding, once per class load.
      FieldTagEncoding encoding = FieldTagEncoding.DEFAULT;
      BooleanHashing.store(BooleanHashing.entryOf(FieldTag.class, new FieldTagImpl(1, encoding)));
      encoding = FieldTagEncoding.DEFAULT;
      BooleanHashing.store(BooleanHashing.entryOf(FieldTag.class, new FieldTagImpl(2, encoding)));
      encoding = FieldTagEncoding.DEFAULT;
      BooleanHashing.store(BooleanHashing.entryOf(FieldTag.class, new FieldTagImpl(3, encoding)));
   }
}
