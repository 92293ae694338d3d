package unnamed;

/** A registry that starts empty. */
public final class MutableRegistry {
}
