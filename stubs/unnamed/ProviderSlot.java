// Stand-in for camera-pipe's slot holding the current camera session state (CameraX is not served).
package unnamed;

public final class ProviderSlot {
    public volatile Object value;

    public boolean hasValue() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }
}
