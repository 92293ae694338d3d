package unnamed;

public final class ValueHolder {
    public final ValueHolder self = this;
    public final ProviderSlot source;

    public ValueHolder(ProviderSlot source) {
        this.source = source;
    }

    /**
     * Reads the current value from the source's session state; both steps fail when null.
     */
    public final SessionValue resolveValue() {
        CameraSessionState sessionState = (CameraSessionState) this.source.value;
        NullChecks.requireNonNull(sessionState);
        SessionValue value = sessionState.current();
        NullChecks.requireNonNull(value);
        return value;
    }
}
