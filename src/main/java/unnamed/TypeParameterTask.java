package unnamed;

/** Computes the supertypes of a captured type (see CapturedType2). */
public interface TypeParameterTask extends Task2 {
}
