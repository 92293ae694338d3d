/*
 * ObjectEncoder singleton whose encode never writes output and always throws. Its class
 * initialization prepares ProtoTag annotation data for eleven field tags.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class DefaultRegistryEncoder implements ObjectEncoder {
    public static final DefaultRegistryEncoder INSTANCE = new DefaultRegistryEncoder();

    static {
        // Runs once at class initialization, right after INSTANCE has been created. For each tag
        // from 1 through 11 in order, it wraps a ProtoTagImpl with default integer encoding in a
        // ProtoTag annotation map and hands that to frozenCopy; the returned values are not kept
        // in any field.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(5, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(6, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(7, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(8, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(9, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(10, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(11, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // Every call ends here: the value is passed to HashFormat.unsupported and the exception it
        // returns is thrown, so output is never touched.
        throw HashFormat.unsupported(value);
    }
}
