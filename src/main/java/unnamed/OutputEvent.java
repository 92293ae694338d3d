package unnamed;

/** An event handed to a Callback. */
public interface OutputEvent {
}
