package unnamed;

/** A type prepared for checking. */
public interface PreparedType {
}
