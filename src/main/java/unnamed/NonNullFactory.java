package unnamed;

import java.util.ArrayList;

/** The not-null form of an intersection type: the intersection of its types made not-null. */
public final class NonNullFactory {
    private NonNullFactory() {
    }

    /** Null for a type that is not an intersection. */
    public static ValueType create(ValueType type) {
        // Only a UnionType constructor counts here.
        if (!(type.getConstructor() instanceof UnionType)) {
            return null;
        }
        ArrayList types = new ArrayList();
        for (Object part : ((UnionType) type.getConstructor()).types) {
            // Each part is made not-null on its own, and the same parts are joined again.
            types.add(TypeWrapper.wrap((TypeRef) part).withSimpleNullability(false));
        }
        return new UnionType(types).build();
    }
}
