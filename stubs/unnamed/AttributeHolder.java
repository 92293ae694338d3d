// Stand-in for CameraX's ExtendableBuilder (CameraX is not served): a builder over a mutable config.
package unnamed;

public interface AttributeHolder {
    MutableConfig attributes();
}
