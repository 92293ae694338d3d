/*
 * Holds one ByteBuffer and its row stride as a BufferSource; the constructor used sets kind, and
 * kind changes only the plane count: the (int, ByteBuffer) constructor reports one plane, the
 * (ByteBuffer, int) constructor two.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferPlane implements BufferSource {

    /**
     * Set to 0 or 1 by which constructor is called, and never changed afterwards.
     */
    public final int kind;

    public final int rowStride;
    public final ByteBuffer buffer;

    public ByteBufferPlane(int rowStride, ByteBuffer buffer) {
        this.kind = 0;
        this.rowStride = rowStride;
        this.buffer = buffer;
    }

    @Override
    public final int getRowStride() {
        switch (this.kind) {
            case 0:
                return this.rowStride;
            default:
                return this.rowStride;
        }
    }

    @Override
    public final int getPlaneCount() {
        // Kind 0 gives 1; every other kind gives 2.
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (this.kind) {
            case 0:
                return this.buffer;
            default:
                return this.buffer;
        }
    }

    public ByteBufferPlane(ByteBuffer buffer, int rowStride) {
        this.kind = 1;
        this.buffer = buffer;
        this.rowStride = rowStride;
    }
}
