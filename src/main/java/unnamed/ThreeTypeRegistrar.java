/*
 * An ObjectEncoder whose encode always throws the exception that HashFormat.unsupported builds
 * from the value. Class initialization builds frozen annotation maps for field tags 1 to 3 with
 * default encoding and keeps none of the results.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThreeTypeRegistrar implements ObjectEncoder {
    public static final ThreeTypeRegistrar INSTANCE = new ThreeTypeRegistrar();

    @Override
    public void encode(Object value, Object encoderContext) {
        throw HashFormat.unsupported(value);
    }

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
    }
}
