package unnamed;

/**
 * Builder of a lite message: starts from a fresh mutable instance of the default instance's type.
 * kind is the role number its message passes.
 */
public class GenericBuilder {
    public final int kind;
    public final LiteMessageBase defaultInstance;
    public LiteMessageBase instance;

    public GenericBuilder(int kind, LiteMessageBase defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
        // Each builder asks the default instance for a mutable instance of its own to edit.
        this.instance = (LiteMessageBase) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }
}
