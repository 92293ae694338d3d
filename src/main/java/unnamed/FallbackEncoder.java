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
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
    }

    // Every value handed to this encoder is rejected
    @Override
    public final void encode(final Object object, final Object ctx) {
        // The thrown failure is built from the rejected object, so it describes which value was
        // refused.
        throw HashFormat.unsupported(object);
    }
}
