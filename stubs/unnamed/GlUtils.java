// Stand-in for CameraX's GL helpers (CameraX is not served; a renderer): the display made current
// on this thread, which GL work checks for.
package unnamed;

public final class GlUtils {
    private static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

    private GlUtils() {
    }

    public static void makeCurrent(Object display, boolean draw) {
        CURRENT.set(display);
    }

    public static void checkGlError(Object glContext) {
        if (CURRENT.get() == null) {
            throw new IllegalStateException("No EGL display is current");
        }
    }
}
