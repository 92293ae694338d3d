// Stand-in for the listener of a CameraX SurfaceOutput's events (CameraX is not served): the
// processor (kind 1 default, 2 dual) and the output it was given for.
package unnamed;

public final class SurfaceRequestCallback {
    public final Object holder;
    public final int kind;
    public final OutputSurfaceRequest request;

    public SurfaceRequestCallback(Object holder, int kind, OutputSurfaceRequest request) {
        this.holder = holder;
        this.kind = kind;
        this.request = request;
    }
}
