package unnamed;

/** A compile-time constant value; its type is resolved in a module. */
public abstract class ConstantNode {
    public final Object value;

    public ConstantNode(Object value) {
        this.value = value;
    }

    public abstract TypeRef resolveType(ModuleDescriptor module);

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(value);
    }
}
