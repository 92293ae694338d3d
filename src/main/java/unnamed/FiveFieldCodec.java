/*
 * An ObjectEncoder singleton whose encode never returns normally: it throws whatever
 * HashFormat.unsupported builds for the value. Class initialization first creates INSTANCE, then
 * the static block builds frozen ProtoTag annotation maps for tags 1 to 5, each with default int
 * encoding.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class FiveFieldCodec implements ObjectEncoder {

    /**
     * One shared instance; constructing it is what first triggers the static block below.
     */
    public static final FiveFieldCodec INSTANCE = new FiveFieldCodec();

    @Override
    public void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(5, IntEncoding.DEFAULT)));
    }
}
