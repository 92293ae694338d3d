package unnamed;

/** A task without arguments, run for its effect (state listeners, car action callbacks). */
public interface Task2 {
    void run();
}
