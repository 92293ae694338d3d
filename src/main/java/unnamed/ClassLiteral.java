package unnamed;

/** A class literal: the class and how many array levels wrap it. */
public final class ClassLiteral {
    public final ClassRef classId;
    public final int arrayDimensions;

    public ClassLiteral(ClassRef classId, int arrayDimensions) {
        this.classId = classId;
        // 0 for the class itself, and String[][] gives 2.
        this.arrayDimensions = arrayDimensions;
    }
}
