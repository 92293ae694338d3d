package unnamed;

/** Finds the stored metadata of a class. */
public interface ClassDataFinder {
    /**
     * Keyed by the full class id, that is the package plus the relative name.
     */
    FoundClass findClassData(ClassRef classId);
}
