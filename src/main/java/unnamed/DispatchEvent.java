package unnamed;

/** An event queued for an EventDispatcher. */
public abstract class DispatchEvent {
}
