package unnamed;

/** Marks the type-system's types. */
public interface TypeMarker {
}
