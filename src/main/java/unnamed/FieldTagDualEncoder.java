package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose static block registers two tagged FieldTag entries, numbered 1 and 2.
 */
public final class FieldTagDualEncoder implements ObjectEncoder {

    public static final FieldTagDualEncoder INSTANCE = new FieldTagDualEncoder();

    static {
        Class<FieldTag> aClass = FieldTag.class;
        TagMode mode = TagMode.DEFAULT;
        // The annotationMap result is passed to frozenCopy, so the entry is kept rather than discarded.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(aClass, new TaggedEntry(1, mode)));
        Class<FieldTag> aClass1 = FieldTag.class;
        TagMode mode1 = TagMode.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(aClass1, new TaggedEntry(2, mode1)));
    }

    // always rejects the value
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
