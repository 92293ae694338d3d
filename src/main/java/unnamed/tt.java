package unnamed;

/** The type system a type checker's state works in (obfuscated name kept). */
public interface tt {
}
