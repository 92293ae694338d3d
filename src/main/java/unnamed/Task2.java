package unnamed;

/** A task without arguments: create() makes its value, run() calls it for its effect alone. */
public interface Task2 {
    Object create();

    default void run() {
        create();
    }
}
