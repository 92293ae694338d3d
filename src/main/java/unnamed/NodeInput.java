/*
 * Carries a capture node's setup: image size, input format, output formats, whether the camera is
 * virtual, and the edges for errors and requests. All of these are fixed at construction. The
 * three surfaces start null and are assigned later, so code that reads them must allow for null
 * until then.
 */
package unnamed;

import android.util.Size;
import java.util.List;

/** The inputs of a capture node: its size, formats, surfaces and edges. */
public final class NodeInput {
    public final Size size;
    public final int inputFormat;
    public final List<Integer> outputFormats;
    public final boolean virtualCamera;
    public final EdgeSink errorEdge;
    public final EdgeSink requestEdge;
    public ImmediateDeferredSurface surface;
    public ImmediateDeferredSurface secondarySurface;
    public ImmediateDeferredSurface postviewSurface;

    public NodeInput(Size size, int inputFormat, List<Integer> outputFormats, boolean virtualCamera, EdgeSink errorEdge,
            EdgeSink requestEdge) {
        this.size = size;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
        this.virtualCamera = virtualCamera;
        this.errorEdge = errorEdge;
        this.requestEdge = requestEdge;
    }
}
