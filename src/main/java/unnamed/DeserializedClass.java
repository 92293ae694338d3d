package unnamed;

/** A class read from metadata, with its reading context. */
public final class DeserializedClass {
    public final ClassProto classProto;
    public final Context context;

    /**
     * Kept together because the proto's names can only be read through the context's name table.
     */
    public DeserializedClass(ClassProto classProto, Context context) {
        this.classProto = classProto;
        this.context = context;
    }

    /** The name table and components that a class's metadata is read with. */
    public static final class Context {
        public final Object nameResolver;
        public final Object components;

        public Context(Object nameResolver, Object components) {
            this.nameResolver = nameResolver;
            this.components = components;
        }
    }
}
