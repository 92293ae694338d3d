/*
 * Finds annotation classes by their ClassRef through the given class loader, and starts collecting
 * one annotation's arguments. loadAnnotation loads the class and returns an ArgumentCollector that
 * adds the finished AnnotationModel to the caller's result list. isRepeatableContainer uses
 * reflection to check whether a class is the @Repeatable container of its value's element type.
 * Class lookup never initializes a class, and it turns a class that cannot be found into null.
 */
package unnamed;

import java.lang.annotation.Repeatable;
import java.lang.reflect.Method;
import java.util.List;

/** Loads annotations into models, finding each annotation class by its id through a class loader. */
public class AnnotationLoader {
    public final ModuleInfo module;
    public final ClassLoader classLoader;

    public AnnotationLoader(ModuleInfo module, ClassLoader classLoader) {
        this.module = module;
        this.classLoader = classLoader;
    }

    public ArgumentCollector loadAnnotation(ClassRef classId, SourceInfo source, List result) {
        Class<?> type = load(classId);
        // The descriptor is null when the class cannot be loaded, but the collector still records
        // the arguments and adds the model.
        return new ArgumentCollector(this, classId, type != null ? new ClassModel(type) : null, source, result);
    }

    /** Whether the class is the container of a repeatable annotation, whose value holds the repeats. */
    public boolean isRepeatableContainer(ClassRef classId) {
        Class<?> type = load(classId);
        if (type == null) {
            return false;
        }
        try {
            // A container's value() must return an array; for any other return type
            // getComponentType gives null and the result is false.
            Method value = type.getDeclaredMethod("value");
            Class<?> element = value.getReturnType().getComponentType();
            Repeatable repeatable = element != null ? element.getAnnotation(Repeatable.class) : null;
            // The element annotation's @Repeatable must name this very class, so a class that only
            // happens to have an array value is not counted as a container.
            return repeatable != null && repeatable.value() == type;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private Class<?> load(ClassRef classId) {
        String packageName = classId.packageName.text;
        // Nested classes use '$' in JVM binary names: package "a.b" with relative name
        // "Outer.Inner" gives "a.b.Outer$Inner", and an empty package gives "Outer$Inner".
        String name = (packageName.isEmpty() ? "" : packageName + ".") + classId.relativeName.text.replace('.', '$');
        try {
            // With initialize set to false, only loading happens and no static initializer runs.
            return Class.forName(name, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
