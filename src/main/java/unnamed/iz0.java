package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality helper (obfuscated name kept). */
public final class iz0 {
    private iz0() {
    }

    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
