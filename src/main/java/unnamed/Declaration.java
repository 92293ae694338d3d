package unnamed;

/** Anything a type or descriptor may point back to: a declaration, or a capture's status. */
public interface Declaration {
}
