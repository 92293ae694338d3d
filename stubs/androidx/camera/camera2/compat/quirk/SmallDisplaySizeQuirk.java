// Stand-in for CameraX (androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk): CameraX is not
// served. The quirk of devices that report too small a display size.
package androidx.camera.camera2.compat.quirk;

public final class SmallDisplaySizeQuirk {
}
