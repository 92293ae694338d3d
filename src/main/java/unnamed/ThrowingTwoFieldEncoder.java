/*
 * Singleton ObjectEncoder that accepts no value: encode throws the exception that
 * HashFormat.unsupported builds for it.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingTwoFieldEncoder implements ObjectEncoder {
    public static final ThrowingTwoFieldEncoder INSTANCE = new ThrowingTwoFieldEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }

    static {
        // Class initialization registers entries 1 and 2 for ProtoTag.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    }
}
