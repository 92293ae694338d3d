/*
 * ObjectEncoder singleton that never encodes: encode always throws the exception that
 * HashFormat.unsupported builds from the value. When the class loads, it first builds ProtoTag
 * annotation maps for field tags 1 and 2 with default integer encoding and passes each to
 * frozenCopy.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class DefaultEncoder implements ObjectEncoder {
    public static final DefaultEncoder INSTANCE = new DefaultEncoder();

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw HashFormat.unsupported(value);
    }
}
