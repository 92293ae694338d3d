// Stand-in for CameraX's ForwardingImageProxy.OnImageCloseListener (CameraX is not served).
package unnamed;

public interface ScopedResultListener {
    void accept(ScopedResult scopedResult) throws Exception;
}
