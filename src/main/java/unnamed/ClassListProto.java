package unnamed;

import java.util.List;

/** The classes of a metadata file. */
public final class ClassListProto {
    public final List<ClassProto> classes;

    public ClassListProto(List<ClassProto> classes) {
        // The list is kept as given, not copied.
        this.classes = classes;
    }
}
