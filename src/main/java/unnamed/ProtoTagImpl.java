package unnamed;

import java.lang.annotation.Annotation;

/**
 * Tag property of a data encoder field: its number and integer encoding. It is a ProtoTag
 * annotation value, so it can be a property of a Firebase FieldDescriptor.
 */
public final class ProtoTagImpl implements ProtoTag {
    public final int tag;
    public final IntEncoding encoding;

    public ProtoTagImpl(int tag, IntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports ProtoTag as its type, so lookups by the ProtoTag annotation class find this
        // value.
        return ProtoTag.class;
    }
}
