/*
 * A Firebase ObjectEncoder that refuses every value: encode throws the exception that
 * HashFormat.unsupported builds for the value.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedEncoder implements ObjectEncoder {
    /**
     * One shared instance serves every caller, since the encoder keeps no state.
     */
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }

    static {
        // Runs at class load, creating a frozen ProtoTag annotation map for each tag number from 1
        // through 6, all with IntEncoding.DEFAULT.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(5, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(6, IntEncoding.DEFAULT)));
    }
}
