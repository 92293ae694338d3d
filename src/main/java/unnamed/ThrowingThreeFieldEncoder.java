/*
 * Object encoder that rejects every value by throwing HashFormat.unsupported for it. Class loading
 * passes ProtoTag maps for tags 1 to 3 through frozenCopy, discarding the results, and then
 * creates the shared INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingThreeFieldEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object value, Object keyEncoder) {
    // Never returns normally.
    throw HashFormat.unsupported(value);
  }
  
  static {
    // Registers ProtoTag entries 1 to 3 once at class load, before INSTANCE is assigned.
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
  }
  
  public ThrowingThreeFieldEncoder() {
  }
  
  public static final ThrowingThreeFieldEncoder INSTANCE;
  
  static {
    INSTANCE = new ThrowingThreeFieldEncoder();
  }
}
