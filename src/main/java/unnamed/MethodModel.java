package unnamed;

import java.lang.reflect.Method;

/** A Java method seen by reflection. */
public final class MethodModel {
    public final Method method;

    public MethodModel(Method method) {
        this.method = method;
    }

    public MemberName name() {
        // Builds a new MemberName on every call from the method's simple name.
        return new MemberName(method.getName());
    }
}
