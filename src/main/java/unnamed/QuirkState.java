package unnamed;

/** The quirk settings object that MapIconSupplier type 0 creates; it carries no values yet. */
public final class QuirkState {
}
