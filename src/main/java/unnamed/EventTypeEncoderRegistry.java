package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers two numbered EventType entries when the class loads; encode always throws.
 */
public final class EventTypeEncoderRegistry implements ObjectEncoder {
    public static final EventTypeEncoderRegistry INSTANCE = new EventTypeEncoderRegistry();

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(EventType.class, new EventField(1, EventPriority.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(EventType.class, new EventField(2, EventPriority.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object emitter) {
        // Direct encoding is not supported, for any value.
        throw HashFormat.unsupported(value);
    }
}
