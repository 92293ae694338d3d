package unnamed;

/** The type system a type checker's state works in. */
public interface TypeSystemContext {
}
