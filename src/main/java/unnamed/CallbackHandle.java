package unnamed;

/** The callback of a dispatched call, handed to its completer when the call ends. */
public interface CallbackHandle {
}
