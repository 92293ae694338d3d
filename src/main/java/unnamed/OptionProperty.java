package unnamed;

/** A rendering option's current value. */
public final class OptionProperty {
    public Object value;

    /**
     * value can be replaced after construction, and null is accepted.
     */
    public OptionProperty(Object value) {
        this.value = value;
    }
}
