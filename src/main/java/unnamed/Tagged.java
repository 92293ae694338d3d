package unnamed;

/** A type that carries a tag. */
public interface Tagged {
}
