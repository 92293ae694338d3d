package unnamed;

/** A resource that belongs to a scope and is given up with it. */
public interface ScopedResource {
}
