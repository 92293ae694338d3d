// Stand-in for CameraX (androidx.camera.core.internal.compat.quirk.BackportedFixQuirk): CameraX is
// not served. Only the member that MapIconSupplier reads.
package androidx.camera.core.internal.compat.quirk;

import unnamed.IconCache;
import unnamed.MapIconSupplier;

/** The quirk for fixes backported to the device: its set of fix ids, read once from the system. */
public final class BackportedFixQuirk {
    public static final IconCache backportedFixManager = new IconCache(new MapIconSupplier(10));

    private BackportedFixQuirk() {
    }
}
