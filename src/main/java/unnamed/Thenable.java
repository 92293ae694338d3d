package unnamed;

/**
 * Implementers get a ResolveScope named resolve and may return any object.
 */
public interface Thenable {
  Object then(ResolveScope resolve);
}
