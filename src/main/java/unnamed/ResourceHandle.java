/*
 * Joins ScopedResource and AutoCloseable into one handle type that can be used in
 * try-with-resources; it declares no members of its own.
 */
package unnamed;

public interface ResourceHandle extends ScopedResource, AutoCloseable {
}
