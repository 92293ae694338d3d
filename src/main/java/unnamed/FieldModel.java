package unnamed;

import java.lang.reflect.Field;

/** A Java field seen by reflection. */
public final class FieldModel {
    public final Field field;

    public FieldModel(Field field) {
        this.field = field;
    }

    public MemberName name() {
        // Makes a new MemberName on every call from the field's simple name.
        return new MemberName(field.getName());
    }
}
