package unnamed;

import java.util.Map;

/** A loaded annotation: its class, its arguments by name and where it was found. */
public final class AnnotationModel {
    public final ClassRef type;
    /**
     * Keys are parameter names; values are the argument objects built while reading.
     */
    public final Map<Identifier, Object> arguments;
    public final SourceInfo source;

    public AnnotationModel(ClassRef type, Map<Identifier, Object> arguments, SourceInfo source) {
        this.type = type;
        this.arguments = arguments;
        this.source = source;
    }
}
