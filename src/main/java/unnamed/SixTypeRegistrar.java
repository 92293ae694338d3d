package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoding through this type is unsupported: every call throws the exception that
 * HashFormat.unsupported builds from the value.
 */
public final class SixTypeRegistrar implements ObjectEncoder {
    public static final SixTypeRegistrar INSTANCE = new SixTypeRegistrar();

    @Override
    public void encode(Object value, Object encoderContext) {
        throw HashFormat.unsupported(value);
    }

    static {
        // This runs once, at class initialization, for field numbers 1 through 6, each with
        // default priority.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(1, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(2, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(3, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(4, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(5, Priority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoField.class, new NumberedEntry(6, Priority.DEFAULT)));
    }
}
