package unnamed;

import java.util.Collection;
import java.util.Set;

/** The declared members of a class by name. */
public interface MemberIndex {
    /**
     * Returns a collection because one name can have several overloads.
     */
    Collection findMethods(MemberName name);

    Set methodNames();

    FieldModel findField(MemberName name);

    Set fieldNames();

    Set componentNames();

    ComponentModel findComponent(MemberName name);
}
