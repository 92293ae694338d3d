package unnamed;

/** A class literal that names a class. */
public final class NormalClassValue {
    public final ClassLiteral literal;

    /**
     * The literal is stored as given.
     */
    public NormalClassValue(ClassLiteral literal) {
        this.literal = literal;
    }
}
