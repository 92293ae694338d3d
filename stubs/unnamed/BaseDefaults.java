// Stand-in for the defaults object CameraX's groupable features load with (CameraX is not served).
package unnamed;

public final class BaseDefaults {
    public static final BaseDefaults INSTANCE = new BaseDefaults();

    private BaseDefaults() {
    }
}
