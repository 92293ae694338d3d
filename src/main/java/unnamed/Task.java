package unnamed;

import java.lang.reflect.Modifier;

/**
 * A done flag guarded by lock, set when the task is run; check says why a class cannot be
 * instantiated, or null if it can.
 */
public final class Task implements Runnable {
    public final Object lock = new Object();
    public boolean done;

    @Override
    public void run() {
        // Sets done under lock, so readers must hold the same lock to see the change.
        synchronized (lock) {
            done = true;
        }
    }

    /**
     * Interfaces are tested first because their modifiers also include abstract.
     */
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
