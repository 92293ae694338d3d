package unnamed;

import java.lang.annotation.Annotation;

/**
 * Tag property of a data encoder field: its number and integer encoding. It is a MetricType
 * annotation value, so it can be a property of a Firebase FieldDescriptor.
 */
public final class NumberedEntry implements MetricType {
    public final int tag;
    public final Priority priority;

    public NumberedEntry(int tag, Priority priority) {
        this.tag = tag;
        this.priority = priority;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MetricType.class;
    }
}
