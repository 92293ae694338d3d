// Stand-in for CameraX (androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk):
// CameraX is not served. Only the type that the capture node looks up.
package androidx.camera.core.internal.compat.quirk;

/** The quirk of devices whose JPEG images carry wrong metadata. */
public final class IncorrectJpegMetadataQuirk {
}
