package unnamed;

/** A class literal argument. */
public final class KClassConstant extends ConstantArg {
    /**
     * Passes the class value to ConstantArg as this argument's constant value.
     */
    public KClassConstant(NormalClassValue value) {
        super(value);
    }
}
