package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose static block registers one FieldTag entry, numbered 1.
 */
public final class FieldTagDefaultEncoder implements ObjectEncoder {

    public static final FieldTagDefaultEncoder INSTANCE = new FieldTagDefaultEncoder();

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
