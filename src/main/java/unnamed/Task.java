package unnamed;

import java.lang.reflect.Modifier;

/**
 * A done flag guarded by lock; check says why a class cannot be instantiated, or null if it can.
 */
public final class Task {
    public final Object lock = new Object();
    public boolean done;

    public static String check(Class clazz) {
        int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "interfaces can't be instantiated: " + clazz.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "abstract classes can't be instantiated: " + clazz.getName();
        }
        return null;
    }
}
