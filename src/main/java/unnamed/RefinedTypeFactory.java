package unnamed;

import java.util.List;

/**
 * Gives a simple type's form as a refiner sees it, or null when it is the same type. The default
 * refiner, the only one, refines no class, so there is never another form.
 */
public final class RefinedTypeFactory implements ChildRef {
    /**
     * The arguments are not kept, since the answer never depends on them.
     */
    public RefinedTypeFactory(Attributes attributes, Constructor constructor, List arguments, boolean nullable) {
    }

    public RefinedTypeFactory(MemberScope memberScope, Attributes attributes, Constructor constructor, List arguments, boolean nullable) {
    }

    @Override
    public Object invoke(Object refiner) {
        // Null tells the caller to keep the type as it is.
        return null;
    }
}
