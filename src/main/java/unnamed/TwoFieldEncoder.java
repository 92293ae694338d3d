/*
 * Shared ValueEncoder instance whose encode throws HashFormat.unsupported for its input. Loading
 * the class also builds and freezes ProtoTag annotation maps for tags 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class TwoFieldEncoder implements ValueEncoder {
    public static final TwoFieldEncoder INSTANCE;

    @Override
    public final void encode(Object input, Object output) {
        throw HashFormat.unsupported(input);
    }

    static {
        INSTANCE = new TwoFieldEncoder();
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    }
}
