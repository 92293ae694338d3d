package unnamed;

/** The type refiner of a type checker's state. */
public interface TypeRefiner {
}
