/*
 * Shared ValueEncoder instance that never encodes: encode throws the exception built by
 * HashFormat.unsupported. Loading the class builds and freezes ProtoTag annotation maps for tags
 * 1, 2 and 3, with default integer encoding.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ThreeFieldEncoder implements ValueEncoder {
    public static final ThreeFieldEncoder INSTANCE;

    @Override
    public final void encode(Object input, Object output) {
        throw HashFormat.unsupported(input);
    }

    static {
        INSTANCE = new ThreeFieldEncoder();
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
    }
}
