package unnamed;

/**
 * Implementers get a Scope2 named resolve and may return any object.
 */
public interface Thenable {
  Object then(Scope2 resolve);
}
