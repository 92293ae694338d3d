/*
 * Wraps one reflected Field as a MemberDescriptor whose signature is rebuilt from the field on
 * every call rather than cached.
 */
package unnamed;

import java.lang.reflect.Field;

/// A field: `signature` = formatted name + "()" + formatted type.
public final class FieldDescriptor extends MemberDescriptor {

    public final Field field;

    public FieldDescriptor(Field field) { this.field = field; }

    @Override
    public final String signature() {
        var name = field.getName();
        var nameFormat = NameFormatter.format(name);
        var type = field.getType();
        var typeFormat = TypeFormatter.format(type);
        return nameFormat + "()" + typeFormat;
    }
}
