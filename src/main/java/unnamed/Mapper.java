package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Supertypes of a captured type constructor, refined by a refiner (kind 14, the only one). */
public final class Mapper implements Task2 {
    public final CapturedTypeConstructor constructor;
    public final TypeSubstitution refiner;

    public Mapper(CapturedTypeConstructor constructor, int kind, TypeSubstitution refiner) {
        this.constructor = constructor;
        this.refiner = refiner;
    }

    @Override
    public Object create() {
        Collection supertypes = constructor.getAlternatives();
        ArrayList refined = new ArrayList(supertypes.size());
        for (Object type : supertypes) {
            refined.add(refiner.refineType((TypeRef) type));
        }
        return refined;
    }
}
