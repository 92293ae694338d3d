package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers FieldTag entries 1 and 2 with the default encoding when the class loads.
 */
public final class FieldTagPairCodecRegistrar implements ObjectEncoder {
    public static final FieldTagPairCodecRegistrar INSTANCE = new FieldTagPairCodecRegistrar();

    static {
        FieldTagEncoding encoding = FieldTagEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(FieldTag.class, new FieldTagImpl(1, encoding)));
        encoding = FieldTagEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(FieldTag.class, new FieldTagImpl(2, encoding)));
    }

    @Override
    public final void encode(Object input, Object context) {
        // Encoding is unsupported; every call throws for the given input.
        throw HashFormat.unsupported(input);
    }
}
