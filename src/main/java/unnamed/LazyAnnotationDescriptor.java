/*
 * Describes a reflected Java annotation by the canonical name of its annotation type, and builds
 * its argument map only when getAllValueArguments is called. That method invokes each declared
 * element method on the annotation instance. typeUse is stored as given.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/** Any other Java annotation: its own class name, and its arguments read from it when asked. */
public final class LazyAnnotationDescriptor extends AnnotationDescriptorBase {
    public final boolean typeUse;

    public LazyAnnotationDescriptor(ComponentContext context, JavaAnnotation annotation, boolean typeUse) {
        super(context, annotation, new FqName(annotation.annotation.annotationType().getCanonicalName()));
        this.typeUse = typeUse;
    }

    @Override
    public Map getAllValueArguments() {
        LinkedHashMap arguments = new LinkedHashMap();
        // Each call builds a new map, and its order follows getDeclaredMethods, which promises no
        // particular order.
        for (Method method : annotation.annotation.annotationType().getDeclaredMethods()) {
            try {
                // setAccessible lets invoke work even when the annotation type is not accessible
                // from here; any reflective failure is rethrown unchecked.
                method.setAccessible(true);
                arguments.put(new Identifier(method.getName()), method.invoke(annotation.annotation));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return arguments;
    }
}
