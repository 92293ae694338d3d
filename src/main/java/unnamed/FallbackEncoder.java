package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Stateless encoder whose encode can never finish normally, so it is reachable only as a rejecting
 * slot.
 */
public final class FallbackEncoder implements ObjectEncoder {
    /**
     * One shared instance serves every caller because the class holds no state.
     */
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    // Builds the field properties for tags 1 to 4; the results are not kept
    static {
        Class<ProtoTag> fieldType = ProtoTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(fieldType, new ProtoTagImpl(1, encoding)));
        Class<ProtoTag> fieldType1 = ProtoTag.class;
        IntEncoding encoding1 = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(fieldType1, new ProtoTagImpl(2, encoding1)));
        Class<ProtoTag> fieldType2 = ProtoTag.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(fieldType2, new ProtoTagImpl(3, encoding2)));
        Class<ProtoTag> fieldType3 = ProtoTag.class;
        IntEncoding encoding3 = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(fieldType3, new ProtoTagImpl(4, encoding3)));
    }

    // Every value handed to this encoder is rejected
    @Override
    public final void encode(final Object object, final Object ctx) {
        // The thrown failure is built from the rejected object, so it describes which value was
        // refused.
        throw HashFormat.unsupported(object);
    }
}
