// Stand-in for CameraX's posted delivery of a transformation to its listener (CameraX is not served).
package unnamed;

public final class SurfaceTask implements Runnable {
    public final ConsumerCallback listener;
    public final Object value;
    public final int kind;

    public SurfaceTask(ConsumerCallback listener, Object value, int kind) {
        this.listener = listener;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.accept(value);
    }
}
