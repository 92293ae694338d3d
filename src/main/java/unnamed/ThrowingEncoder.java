/*
 * Singleton ObjectEncoder whose encode throws, for every value, the exception that
 * HashFormat.unsupported builds.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder INSTANCE;
    static {
        INSTANCE = new ThrowingEncoder();
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    }
    @Override
    public final void encode(Object value, Object context) {
        // The context argument is ignored, and no value is ever written.
        throw HashFormat.unsupported(value);
    }
}
