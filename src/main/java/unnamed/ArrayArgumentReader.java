package unnamed;

/** Reads the elements of an annotation's array argument. */
public interface ArrayArgumentReader {
    void readElement(Object value);

    void readClassLiteralElement(ClassLiteral value);

    void readEnumElement(ClassRef enumClassId, Identifier entryName);

    ArgumentReader readAnnotationElement(ClassRef classId);

    /**
     * Ends the array; called after its last element.
     */
    void finish();
}
