package unnamed;

/** Requests waiting to be sent. */
public interface RequestQueue {
}
