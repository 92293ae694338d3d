// Stand-in for the device-supplied WindowManager sidecar (androidx.window.sidecar.SidecarDeviceState).
package androidx.window.sidecar;

/** The device posture as the sidecar reports it. */
public final class SidecarDeviceState {
    public int posture;
}
