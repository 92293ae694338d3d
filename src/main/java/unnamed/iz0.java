package unnamed;

/** Null-safe equality helper (obfuscated name kept). */
public final class iz0 {
    private iz0() {
    }

    public static boolean a(Object a, Object b) {
        return NullSafeEquals.areEqual(a, b);
    }
}
