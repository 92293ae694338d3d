/*
 * Exposes one shared encoder instance. Loading the class builds and freezes three ProtoTag
 * annotation maps, for field numbers 1, 2 and 3 with default int encoding, without keeping them.
 * encode throws the exception that HashFormat.unsupported builds from the value, so nothing ever
 * reaches the emitter.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers three numbered ProtoTag entries when the class loads; encode always throws.
 */
public final class MetricTypeConfigRegistry implements ObjectEncoder {
    public static final MetricTypeConfigRegistry INSTANCE = new MetricTypeConfigRegistry();

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object emitter) {
        throw HashFormat.unsupported(value);
    }
}
