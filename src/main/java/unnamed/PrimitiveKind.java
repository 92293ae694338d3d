package unnamed;

/** Built-in primitive types, by their Kotlin class name. */
public enum PrimitiveKind {
    BOOLEAN("Boolean"),
    FLOAT("Float"),
    DOUBLE("Double");

    /**
     * This is the simple Kotlin name, e.g. "Float" for FLOAT.
     */
    public final String typeName;

    PrimitiveKind(String typeName) {
        this.typeName = typeName;
    }
}
