package unnamed;

/**
 * A task without arguments. Implementations give one of the two: create() makes a value,
 * run() works for its effect alone (state listeners, car action callbacks).
 */
public interface Task2 {
    default Object create() {
        run();
        return null;
    }

    default void run() {
        create();
    }
}
