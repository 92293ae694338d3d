// Stand-in for a CameraX processor's transformation listener (CameraX is not served): keeps the
// last transformation of its input surface.
package unnamed;

public final class FrameListener implements ConsumerCallback {
    public final Object holder;
    public final int kind;
    public final OutputSurface output;
    public PendingTransform transform;

    public FrameListener(Object holder, int kind, OutputSurface output) {
        this.holder = holder;
        this.kind = kind;
        this.output = output;
    }

    @Override
    public void accept(Object value) {
        transform = (PendingTransform) value;
    }
}
