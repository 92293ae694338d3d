package unnamed;

/** Reads the annotations of one member. */
public interface AnnotationReader {
    ArgumentReader readAnnotation(ClassRef classId, SourceInfo source);

    /**
     * Called once every annotation of the member has been read.
     */
    void finish();
}
