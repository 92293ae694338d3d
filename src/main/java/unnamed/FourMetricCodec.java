/*
 * An ObjectEncoder singleton whose encode never returns normally: it throws whatever
 * HashFormat.unsupported builds for the value. Class initialization first creates INSTANCE, then
 * the static block builds frozen ProtoTag annotation maps for tags 1 to 4, each with default int
 * encoding.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class FourMetricCodec implements ObjectEncoder {

    /**
     * One shared instance, created before the static block runs.
     */
    public static final FourMetricCodec INSTANCE = new FourMetricCodec();

    @Override
    public void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
    }
}
