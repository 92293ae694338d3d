package unnamed;

import java.util.Map;

/** An annotation as Kotlin sees it: its class's name and its arguments by parameter name. */
public interface AnnotationDescriptor {
    FqName getFqName();

    /**
     * Keys are parameter names; may be empty when no arguments are mapped.
     */
    Map getAllValueArguments();
}
