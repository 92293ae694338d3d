package unnamed;

public final class ModeDependentOperator extends BaseOperator {
    public final int mode;

    public ModeDependentOperator(ValueType scope, int mode) {
        super(scope);
        this.mode = mode;
    }

    @Override
    public final Operator copyWith(ValueType scope) {
        // Any mode other than 0 becomes 1 on copy, and isMarkedNullable is true for every mode except 0.
        switch (mode) {
            case 0:
                return new ModeDependentOperator(scope, 0);
            default:
                return new ModeDependentOperator(scope, 1);
        }
    }

    @Override
    public final boolean isMarkedNullable() {
        switch (mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
