package unnamed;

/** Tells where a class comes from. */
public interface ClassSourceLookup {
    /**
     * The result is untyped, so callers must cast it to what they expect.
     */
    Object lookup(ClassRef classId);
}
