/*
 * Object encoder that rejects every value by throwing HashFormat.unsupported for it. Loading the
 * class builds ProtoTag annotation maps for tags 1 to 5 with default int encoding, passes each to
 * frozenCopy and discards the results, then creates the shared INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingFiveFieldEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object value, Object keyEncoder) {
    // Never returns normally, whatever the value.
    throw HashFormat.unsupported(value);
  }
  
  static {
    // Registers ProtoTag entries 1 to 5 once at class load, in this order, before the later
    // static block assigns INSTANCE.
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(5, IntEncoding.DEFAULT)));
  }
  
  public ThrowingFiveFieldEncoder() {
  }
  
  public static final ThrowingFiveFieldEncoder INSTANCE;
  
  static {
    INSTANCE = new ThrowingFiveFieldEncoder();
  }
}
