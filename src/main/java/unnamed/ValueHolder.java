/*
 * Reads the current SessionValue from the CameraSessionState held in a ProviderSlot, throwing
 * NullPointerException if either one is null.
 */
package unnamed;

import java.util.Objects;

public final class ValueHolder {
    public final ValueHolder self = this;
    public final ProviderSlot source;

    public ValueHolder(ProviderSlot source) {
        this.source = source;
    }

    public final SessionValue resolveValue() {
        // The cast throws ClassCastException if the slot holds some other type.
        CameraSessionState sessionState = (CameraSessionState) this.source.value;
        Objects.requireNonNull(sessionState);
        SessionValue value = sessionState.current();
        Objects.requireNonNull(value);
        return value;
    }
}
