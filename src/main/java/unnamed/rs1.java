package unnamed;

/**
 * Object constructor: returns a new instance on each call.
 */
public interface rs1 {
    Object f();
}
