package unnamed;

import com.google.gson.internal.GsonTypes;
import java.lang.reflect.Type;

/**
 * Type helpers of ParameterizedTypeImpl; canonical forms, equality and names are Gson's.
 */
public final class TypeUtil {
    private TypeUtil() {
    }

    public static Type canonicalize(Type type) {
        return GsonTypes.canonicalize(type);
    }

    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException("Primitive type not allowed: " + type);
        }
    }

    public static boolean typesEqual(Type a, Type b) {
        return GsonTypes.equals(a, b);
    }

    public static String typeToString(Type type) {
        return GsonTypes.typeToString(type);
    }
}
