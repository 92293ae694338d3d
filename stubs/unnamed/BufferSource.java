// Stand-in for CameraX's ImageProxy.PlaneProxy (CameraX is not served): one plane of an image.
package unnamed;

import java.nio.ByteBuffer;

public interface BufferSource {
    int getRowStride();

    int getPlaneCount();

    ByteBuffer getBuffer();
}
