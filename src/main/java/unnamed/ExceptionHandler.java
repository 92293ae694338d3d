package unnamed;

/** A context element that handles exceptions no coroutine caught. */
public interface ExceptionHandler {
}
