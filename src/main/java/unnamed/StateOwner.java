package unnamed;

/** The owner of a StateHolder. */
public interface StateOwner {
}
