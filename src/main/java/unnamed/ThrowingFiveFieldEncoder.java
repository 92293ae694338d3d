package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingFiveFieldEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object value, Object keyEncoder) {
    // Every value is rejected with the exception that HashFormat.unsupported builds.
    throw HashFormat.unsupported(value);
  }
  
  static {
    // Registers MetricType entries 1 to 5 once at class load, in this order, before the later
    // static block assigns INSTANCE.
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(3, Priority.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(4, Priority.DEFAULT)));
    ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(5, Priority.DEFAULT)));
  }
  
  public ThrowingFiveFieldEncoder() {
  }
  
  public static final ThrowingFiveFieldEncoder INSTANCE;
  
  static {
    INSTANCE = new ThrowingFiveFieldEncoder();
  }
}
