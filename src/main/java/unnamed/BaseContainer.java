package unnamed;

/** Base of the container types. */
public abstract class BaseContainer {
}
