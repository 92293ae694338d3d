package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose static block registers one FieldTag entry, numbered 1.
 */
public final class FieldTagSingleEncoder implements ObjectEncoder {

    public static final FieldTagSingleEncoder INSTANCE = new FieldTagSingleEncoder();

    static {
        Class<FieldTag> aClass = FieldTag.class;
        TagMode mode = TagMode.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(aClass, new TaggedEntry(1, mode)));
    }

    // always rejects the value
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
