package unnamed;

import java.util.Collection;
import java.util.List;

/** The constructor of a captured type projection, as LazyCapturedTypeConstructor answers it. */
public interface TypeConstructor {
    /**
     * The captured projection, as LazyCapturedTypeConstructor supplies it.
     */
    Scope getProjection();

    boolean isMarkedNullable();

    List getArguments();

    DeclarationDescriptor getDeclarationDescriptor();

    Collection getSupertypes();

    MemberScope getMemberScope();
}
