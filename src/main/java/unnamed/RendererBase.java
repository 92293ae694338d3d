package unnamed;

import java.util.List;

/** A class declaration whose member scopes may be asked for as a refiner sees them. */
public abstract class RendererBase extends ClassDescriptorImpl {
    /** The default refiner sees the class's own scope. */
    public MemberScope getRefinedUnsubstitutedScope(TypeSubstitution refiner) {
        return getUnsubstitutedMemberScope();
    }

    public final MemberScope getMemberScope(ProjectionSubstitution substitution) {
        // Plain scope requests use the default refiner.
        return getRefinedMemberScope(substitution, TypeSubstitution.DEFAULT);
    }

    /** The member scope seen through the substitution of the class's type arguments. */
    public MemberScope getRefinedMemberScope(ProjectionSubstitution substitution, TypeSubstitution refiner) {
        MemberScope scope = getRefinedUnsubstitutedScope(refiner);
        // An empty substitution returns the scope itself instead of wrapping it in a substituted
        // scope.
        return substitution.isEmpty() ? scope : new MemberScope(scope.name, List.of(scope), substitution);
    }
}
