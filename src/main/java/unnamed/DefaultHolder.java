package unnamed;

/** The default object that MapIconSupplier type 1 creates; it carries no values. */
public final class DefaultHolder {
}
