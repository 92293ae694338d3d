/*
 * Decides whether a type is denotable from its constructor's classifier, recursing through type
 * aliases.
 */
package unnamed;

public abstract class TypeUtils {
    public static final boolean isDenotable(TypeRef type) {
        // Short-circuit evaluation means the AbstractRenderer cast in the condition runs only for
        // non-null inline classes. Inside the block, a classifier that is not a TypeAlias gives
        // false, and an alias gives the result for its representative type.
        Classifier declarationDescriptor = type.getConstructor().getDeclarationDescriptor();
        // Inline classes pass unless exempt; anything else defers to a type parameter's upper bound.
        if (declarationDescriptor == null || !InlineClassUtilsKt.isInlineClass(declarationDescriptor)
                || DescriptorUtil.fqNameOf((AbstractRenderer) declarationDescriptor).equals(ClassNameConstants.EXEMPT_CLASS)) {
            declarationDescriptor = type.getConstructor().getDeclarationDescriptor();
            TypeAlias typeAlias = null;
            if (declarationDescriptor instanceof TypeAlias) {
                typeAlias = (TypeAlias) declarationDescriptor;
            }
            if (typeAlias == null || !isDenotable(UpperBounds.representativeOf(typeAlias))) {
                return false;
            }
        }
        return true;
    }
}
