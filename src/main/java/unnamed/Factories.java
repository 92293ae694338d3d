package unnamed;

/** Makes annotation argument constants. */
public final class Factories {
    private Factories() {
    }

    /** Primitives, strings and their arrays become constants; anything else gives null. */
    public static ConstantArg constantValue(Object value, ModuleInfo module) {
        // Boxed primitives and strings pass; arrays pass only with a primitive component type, so
        // a String[] gives null.
        if (value instanceof Number || value instanceof Boolean || value instanceof Character || value instanceof String
                || (value != null && value.getClass().isArray() && value.getClass().getComponentType().isPrimitive())) {
            return new ConstantArg(value);
        }
        return null;
    }
}
