/*
 * Singleton ObjectEncoder that refuses every value by throwing what HashFormat.unsupported
 * returns; class initialization also builds ProtoTag annotation maps with tags 1 and 2 and passes
 * each one to frozenCopy.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class PbEncoderRegistry implements ObjectEncoder {

    public static final PbEncoderRegistry INSTANCE;

    static {
        INSTANCE = new PbEncoderRegistry();
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
