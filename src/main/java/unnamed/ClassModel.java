/*
 * Wraps a Class and builds new model lists from its declared members on each call, with no
 * caching. Inherited members are not read, because only the declared ones are asked for.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.List;

/** A Java class seen by reflection: its declared methods, fields and record components, compiler-made ones left out. */
public final class ClassModel {
    public final Class type;

    public ClassModel(Class type) {
        this.type = type;
    }

    public List methods() {
        ArrayList methods = new ArrayList();
        // The order follows getDeclaredMethods, which promises no particular order.
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isSynthetic()) {
                methods.add(new MethodModel(method));
            }
        }
        return methods;
    }

    public List fields() {
        ArrayList fields = new ArrayList();
        for (Field field : type.getDeclaredFields()) {
            if (!field.isSynthetic()) {
                fields.add(new FieldModel(field));
            }
        }
        return fields;
    }

    public ArrayList components() {
        ArrayList components = new ArrayList();
        // A class that is not a record gets an empty list rather than null; getRecordComponents
        // would return null for it.
        if (type.isRecord()) {
            for (RecordComponent component : type.getRecordComponents()) {
                components.add(new ComponentModel(component));
            }
        }
        return components;
    }
}
