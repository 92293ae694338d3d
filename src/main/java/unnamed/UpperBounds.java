package unnamed;

import java.util.List;

/** Picks the upper bound that stands for a type parameter. */
public final class UpperBounds {
    private UpperBounds() {
    }

    /** The first bound that is a class type, else the first bound. */
    public static TypeRef representativeOf(TypeAlias parameter) {
        List bounds = parameter.getUpperBounds();
        for (Object bound : bounds) {
            if (((TypeRef) bound).getConstructor().getDeclarationDescriptor() instanceof ClassDescriptorImpl) {
                return (TypeRef) bound;
            }
        }
        // With no class-type bound this falls back to the first bound; an empty bound list throws
        // from get(0).
        return (TypeRef) bounds.get(0);
    }
}
