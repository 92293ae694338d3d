package unnamed;

/** Annotation type that keys a data encoder field's tag property. */
public @interface MetricType {
}
