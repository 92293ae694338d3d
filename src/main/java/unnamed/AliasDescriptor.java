package unnamed;

/** A type alias declaration. */
public interface AliasDescriptor extends Classifier {
}
