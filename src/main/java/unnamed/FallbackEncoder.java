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
        Class<ProtoField> fieldType = ProtoField.class;
        ProtoIntEncoding encoding = ProtoIntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(fieldType, new ProtoFieldValue(1, encoding)));
        Class<ProtoField> fieldType1 = ProtoField.class;
        ProtoIntEncoding encoding1 = ProtoIntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(fieldType1, new ProtoFieldValue(2, encoding1)));
        Class<ProtoField> fieldType2 = ProtoField.class;
        ProtoIntEncoding encoding2 = ProtoIntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(fieldType2, new ProtoFieldValue(3, encoding2)));
        Class<ProtoField> fieldType3 = ProtoField.class;
        ProtoIntEncoding encoding3 = ProtoIntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(fieldType3, new ProtoFieldValue(4, encoding3)));
    }

    // Every value handed to this encoder is rejected
    @Override
    public final void encode(final Object object, final Object ctx) {
        // The thrown failure is built from the rejected object, so it describes which value was
        // refused.
        throw HashFormat.unsupported(object);
    }
}
