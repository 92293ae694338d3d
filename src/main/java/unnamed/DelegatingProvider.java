/*
 * Wraps one ValueArgument as a MapLike without adding behaviour.
 */
package unnamed;

public final class DelegatingProvider implements MapLike {
    public final ValueArgument delegate;

    public DelegatingProvider(ValueArgument delegate) {
        this.delegate = delegate;
    }
}
