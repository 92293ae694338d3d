package unnamed;

public final class NumberCastExpression extends ConstantNode {
    public final int variant;

    public NumberCastExpression(Object value) {
        super(value);
        this.variant = 0;
    }

    @Override
    public final TypeRef resolveType(ModuleDescriptor module) {
        switch (this.variant) {
            // Variant 0 comes only from the Object constructor and resolves to the boolean
            // built-in type.
            case 0:
                module.getClass();
                BuiltInTypes builtIns = module.getBuiltIns();
                builtIns.getClass();
                return builtIns.primitiveType(PrimitiveKind.BOOLEAN);
            case 1:
                module.getClass();
                BuiltInTypes builtIns2 = module.getBuiltIns();
                builtIns2.getClass();
                return builtIns2.primitiveType(PrimitiveKind.DOUBLE);
            default:
                module.getClass();
                BuiltInTypes builtIns3 = module.getBuiltIns();
                builtIns3.getClass();
                return builtIns3.primitiveType(PrimitiveKind.FLOAT);
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 1:
                return ((Number) this.value).doubleValue() + ".toDouble()";
            case 2:
                return ((Number) this.value).floatValue() + ".toFloat()";
            default:
                return super.toString();
        }
    }

    public NumberCastExpression(double value) {
        super(value);
        this.variant = 1;
    }

    public NumberCastExpression(float value) {
        super(value);
        this.variant = 2;
    }
}
