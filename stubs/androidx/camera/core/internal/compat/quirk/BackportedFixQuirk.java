// Stand-in for CameraX (androidx.camera.core.internal.compat.quirk.BackportedFixQuirk): CameraX is
// not served. Only the member that MapIconSupplier reads.
package androidx.camera.core.internal.compat.quirk;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MapIconSupplier;

/** The quirk for fixes backported to the device: its set of fix ids, read once from the system. */
public final class BackportedFixQuirk {
    public static final Lazy backportedFixManager = LazyKt.lazy(new MapIconSupplier(10));

    private BackportedFixQuirk() {
    }
}
