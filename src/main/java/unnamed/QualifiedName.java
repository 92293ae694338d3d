package unnamed;

/** A fully qualified name written as a constant (see FqName). */
public final class QualifiedName extends FqName {
    /**
     * Adds nothing to FqName; the text is passed on unchanged.
     */
    public QualifiedName(String text) {
        super(text);
    }
}
