package unnamed;

/** Tells listeners about changes. */
public interface Notifier {
}
