// Stand-in for CameraX's Config.OptionPriority (CameraX is not served).
package unnamed;

public enum AttributeEntry {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
