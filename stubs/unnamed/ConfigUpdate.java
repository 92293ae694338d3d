// Stand-in for CameraX's Camera2ImplConfig (CameraX is not served): a config built from options.
package unnamed;

public final class ConfigUpdate {
    public final Config config;

    public ConfigUpdate(Config config) {
        this.config = config;
    }
}
