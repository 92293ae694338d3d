package unnamed;

/** A mode; its instances are told apart by identity. */
public interface Mode {
}
