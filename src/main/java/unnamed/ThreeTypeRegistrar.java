package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoding through this type is unsupported: every call throws the exception built from the value.
 */
public final class ThreeTypeRegistrar implements ObjectEncoder {
    public static final ThreeTypeRegistrar INSTANCE = new ThreeTypeRegistrar();

    @Override
    public void encode(Object value, Object encoderContext) {
        throw HashFormat.unsupported(value);
    }

    static {
        // This runs once, at class initialization, for field numbers 1 to 3.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(1, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(2, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(3, Priority.DEFAULT)));
    }
}
