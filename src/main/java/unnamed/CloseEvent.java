package unnamed;

/** Asks the EventDispatcher to close. */
public final class CloseEvent extends DispatchEvent {
}
