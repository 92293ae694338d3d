package unnamed;

/** The type refiner of a type checker's state (obfuscated name kept). */
public interface z91 {
}
