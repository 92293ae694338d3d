package unnamed;

import java.lang.reflect.Method;

/**
 * The method filter of a CachedCatalog (kind 7, the only one): its predicate, less an interface's
 * own declarations of toString(), hashCode() and equals(Object).
 */
public final class MemberFilter implements ChildRef {
    public final CachedCatalog catalog;

    /**
     * kind is not stored, since only kind 7 exists.
     */
    public MemberFilter(int kind, CachedCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public Object invoke(Object member) {
        // The catalog's predicate decides first; whatever it rejects stays rejected.
        if (!(Boolean) catalog.predicate.invoke(member)) {
            return false;
        }
        Method method = ((MethodModel) member).method;
        // Methods declared by classes pass unchanged; only declarations in interfaces are filtered
        // further.
        if (!method.getDeclaringClass().isInterface()) {
            return true;
        }
        Class[] parameters = method.getParameterTypes();
        switch (method.getName()) {
            case "toString":
            case "hashCode":
                // Only the no-argument forms are dropped, so toString(int) would still pass.
                return parameters.length != 0;
            case "equals":
                // Only equals(Object) is dropped; equals(String) or two-argument forms pass.
                return parameters.length != 1 || parameters[0] != Object.class;
            default:
                return true;
        }
    }
}
