/*
 * Provides a shared ValueEncoder instance whose encode never writes output: it throws the
 * exception HashFormat.unsupported builds for the input. Loading the class also builds and freezes
 * ProtoTag annotation maps for tags 1 to 4, each with default integer encoding.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class FourFieldEncoder implements ValueEncoder {
    public static final FourFieldEncoder INSTANCE;

    @Override
    public final void encode(Object input, Object output) {
        throw HashFormat.unsupported(input);
    }

    static {
        INSTANCE = new FourFieldEncoder();
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
    }
}
