/*
 * A MessageWrapper that just forwards its WrapperSource to the parent constructor.
 */
package unnamed;

public final class WrappedBuilder extends MessageWrapper {
    public WrappedBuilder(WrapperSource builder) {
        super(builder);
    }
}
