package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** A type constructor: the classifier it names (or null), its supertypes and its type parameters. */
public interface Constructor {
    Classifier getDeclarationDescriptor();

    Collection getAlternatives();

    /**
     * Defaults to no type parameters, so constructors that have any must override this.
     */
    default List getParameters() {
        return CollectionsKt.emptyList();
    }
}
