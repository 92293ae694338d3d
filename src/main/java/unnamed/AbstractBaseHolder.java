/*
 * Abstract subclass of AbstractRenderer that declares no members and adds no behavior of its own.
 */
package unnamed;

public abstract class AbstractBaseHolder extends AbstractRenderer {
}
