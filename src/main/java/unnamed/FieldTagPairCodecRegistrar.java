/*
 * Class loading builds two frozen ProtoTag maps, for tags 1 and 2, and discards the results.
 * encode fails on every call by throwing the exception from HashFormat.unsupported.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers ProtoTag entries 1 and 2 with the default encoding when the class loads.
 */
public final class FieldTagPairCodecRegistrar implements ObjectEncoder {
    public static final FieldTagPairCodecRegistrar INSTANCE = new FieldTagPairCodecRegistrar();

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, encoding)));
        encoding = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, encoding)));
    }

    @Override
    public final void encode(Object input, Object context) {
        throw HashFormat.unsupported(input);
    }
}
