package unnamed;

/** A callback waiting to be dispatched. */
public interface PendingCallback {
    void run(int code);
}
