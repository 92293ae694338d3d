package unnamed;

/** Keeps the sessions of a client. */
public interface SessionManager {
}
