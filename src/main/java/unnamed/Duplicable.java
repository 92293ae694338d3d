/*
 * Declares duplicate, which returns another Duplicable.
 */
package unnamed;

public interface Duplicable {
    Duplicable duplicate();
}
