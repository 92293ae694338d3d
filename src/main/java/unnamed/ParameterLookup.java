/*
 * Resolves an annotation parameter by name. find scans the annotation class's declared methods for
 * a no-argument method with that name, and records its return type as the parameter type.
 */
package unnamed;

import java.lang.reflect.Method;

/** An annotation class's parameter, found by name among its methods. */
public final class ParameterLookup {
    public final Identifier name;
    public final Class<?> type;

    private ParameterLookup(Identifier name, Class<?> type) {
        this.name = name;
        this.type = type;
    }

    public static ParameterLookup find(Identifier name, ClassModel annotation) {
        for (Method method : annotation.type.getDeclaredMethods()) {
            if (method.getName().equals(name.asString()) && method.getParameterCount() == 0) {
                return new ParameterLookup(name, method.getReturnType());
            }
        }
        // Null means no matching parameter. getDeclaredMethods lists only the class's own methods,
        // so inherited ones are not searched.
        return null;
    }
}
