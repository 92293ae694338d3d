/*
 * Callback interface that receives one annotation's arguments by name; arrays and nested
 * annotations get readers of their own.
 */
package unnamed;

/** Reads the arguments of one annotation. */
public interface ArgumentReader {
    void readValue(Identifier name, Object value);

    void readClassLiteral(Identifier name, ClassLiteral value);

    void readEnum(Identifier name, ClassRef enumClassId, Identifier entryName);

    ArrayArgumentReader readArray(Identifier name);

    ArgumentReader readNestedAnnotation(ClassRef classId, Identifier name);

    /**
     * Called after the last argument; ArgumentCollector builds its model here.
     */
    void finish();
}
