package unnamed;

/** An annotation given as an argument of another. */
public final class NestedAnnotationArg extends ConstantArg {
    /**
     * The nested annotation itself is held as the constant value.
     */
    public NestedAnnotationArg(AnnotationModel value) {
        super(value);
    }
}
