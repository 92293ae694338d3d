/*
 * Maps a type to the argument projection at the position of its declaring parameter in the
 * constructor's parameter list. isEmpty reports whether no arguments were given.
 */
package unnamed;

import java.util.List;

/** Substitutes a type constructor's parameters by the given argument projections, by position. */
public final class ProjectionSubstitution extends Filter {
    public final List parameters;
    public final List arguments;

    public ProjectionSubstitution(Constructor constructor, List arguments) {
        this.parameters = constructor.getParameters();
        this.arguments = arguments;
    }

    @Override
    public Scope scopeFor(TypeRef key) {
        // indexOf compares with equals and gives -1 when the type's descriptor is not one of these
        // parameters.
        int index = parameters.indexOf(key.getConstructor().getDeclarationDescriptor());
        // Null means no substitution, which includes having fewer arguments than parameters. For
        // parameters [A, B] with arguments [x], B stays unsubstituted.
        return index < 0 || index >= arguments.size() ? null : (Scope) arguments.get(index);
    }

    @Override
    public boolean isEmpty() {
        return arguments.isEmpty();
    }
}
