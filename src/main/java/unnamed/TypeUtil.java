package unnamed;

import java.lang.reflect.Type;

/**
 * Type check of ParameterizedTypeImpl; canonical forms, equality and names come from Gson's
 * GsonTypes.
 */
public final class TypeUtil {
    private TypeUtil() {
    }

    public static void checkNotPrimitive(Type type) {
        // Only primitive Class objects fail; void.class counts as primitive and is rejected too.
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException("Primitive type not allowed: " + type);
        }
    }
}
