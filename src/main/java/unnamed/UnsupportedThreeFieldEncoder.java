/*
 * Each descriptor is an annotation map holding one ProtoTagImpl with IntEncoding.DEFAULT, passed
 * to frozenCopy without keeping the result; INSTANCE is assigned before the descriptors are built.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Singleton whose encode always throws via HashFormat.unsupported. The static block builds three
 * descriptors, tagged 1 to 3.
 */
public final class UnsupportedThreeFieldEncoder implements ObjectEncoder {

    public static final UnsupportedThreeFieldEncoder INSTANCE;

    static {
        INSTANCE = new UnsupportedThreeFieldEncoder();
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // The exception comes back from HashFormat.unsupported, which receives value, and is
        // thrown here; target is not read.
        throw HashFormat.unsupported(value);
    }
}
