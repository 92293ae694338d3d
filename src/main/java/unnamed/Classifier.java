package unnamed;

/** A declaration that names a type: a class or a type parameter. */
public interface Classifier extends DeclarationDescriptor {
    ValueType getDefaultType();
}
