/*
 * Exposes one shared encoder instance. Loading the class builds and freezes two ProtoTag
 * annotation maps, for field numbers 1 and 2 with default int encoding, and keeps neither. encode
 * throws whatever HashFormat.unsupported returns for the value.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers two numbered ProtoTag entries when the class loads; encode always throws.
 */
public final class EventTypeEncoderRegistry implements ObjectEncoder {
    public static final EventTypeEncoderRegistry INSTANCE = new EventTypeEncoderRegistry();

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object emitter) {
        throw HashFormat.unsupported(value);
    }
}
