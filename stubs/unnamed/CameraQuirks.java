// Stand-in for CameraX's DeviceQuirks (CameraX is not served): this device has no quirks.
package unnamed;

public final class CameraQuirks {
    public static final QuirkSet current = new QuirkSet();

    private CameraQuirks() {
    }

    public static QuirkSet getQuirks() {
        return current;
    }
}
