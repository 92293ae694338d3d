package unnamed;

/** A type as the type checker's state handles it. */
public interface KotlinTypeMarker {
}
