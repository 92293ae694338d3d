/*
 * An argument naming one enum entry by the enum class's id and the entry name, which the
 * ConstantArg base also receives.
 */
package unnamed;

/** An enum entry argument. */
public final class EnumConstant extends ConstantArg {
    public final ClassRef enumClassId;
    public final Identifier entryName;

    public EnumConstant(ClassRef enumClassId, Identifier entryName) {
        super(entryName);
        this.enumClassId = enumClassId;
        this.entryName = entryName;
    }
}
