package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingThreeFieldEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object value, Object keyEncoder) {
    // Every value is rejected with the exception that HashFormat.unsupported builds.
    throw HashFormat.unsupported(value);
  }
  
  static {
    // Registers MetricType entries 1 to 3 once at class load, before INSTANCE is assigned.
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(3, Priority.DEFAULT)));
  }
  
  public ThrowingThreeFieldEncoder() {
  }
  
  public static final ThrowingThreeFieldEncoder INSTANCE;
  
  static {
    INSTANCE = new ThrowingThreeFieldEncoder();
  }
}
