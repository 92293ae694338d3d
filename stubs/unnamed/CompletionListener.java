// Stand-in for the CameraX callback given a completer (CameraX is not served).
package unnamed;

public interface CompletionListener {
    void onComplete(ResultCallback completer) throws Exception;
}
