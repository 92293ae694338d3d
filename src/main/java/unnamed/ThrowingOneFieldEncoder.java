/*
 * Object encoder that always throws for the given value; class loading builds a ProtoTag map for
 * tag 1 and then the shared INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingOneFieldEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object value, Object keyEncoder) {
    throw HashFormat.unsupported(value);
  }
  
  static {
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
  }
  
  public ThrowingOneFieldEncoder() {
  }
  
  public static final ThrowingOneFieldEncoder INSTANCE;
  
  static {
    INSTANCE = new ThrowingOneFieldEncoder();
  }
}
