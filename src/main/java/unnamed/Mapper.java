/*
 * Computes the refined supertypes of a captured type constructor. Each of its alternatives is
 * passed through the refiner, and the results are kept in the same order. The kind argument is not
 * stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

/** Supertypes of a captured type constructor, refined by a refiner (kind 14, the only one). */
public final class Mapper implements Function0 {
    public final CapturedTypeConstructor constructor;
    public final TypeSubstitution refiner;

    public Mapper(CapturedTypeConstructor constructor, int kind, TypeSubstitution refiner) {
        this.constructor = constructor;
        this.refiner = refiner;
    }

    @Override
    public Object invoke() {
        Collection supertypes = constructor.getAlternatives();
        // Sized to the supertype count, since one refined type is added for each supertype.
        ArrayList refined = new ArrayList(supertypes.size());
        for (Object type : supertypes) {
            // Each alternative must be a TypeRef, or the cast throws.
            refined.add(refiner.refineType((TypeRef) type));
        }
        return refined;
    }
}
