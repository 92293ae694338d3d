package unnamed;

/** A request waiting for its callback. */
public interface PendingRequest {
}
