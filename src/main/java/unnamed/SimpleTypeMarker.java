package unnamed;

/** A simple type in the type checker's state. */
public interface SimpleTypeMarker extends KotlinTypeMarker {
}
