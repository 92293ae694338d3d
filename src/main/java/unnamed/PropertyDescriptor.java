package unnamed;

/** A property declaration; an extension property has an extension receiver. */
public interface PropertyDescriptor extends DeclarationDescriptor {
    Object getExtensionReceiver();
}
