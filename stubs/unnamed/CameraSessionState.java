// Stand-in for camera-pipe's session state (CameraX is not served): the session it holds weakly,
// released once under its lock.
package unnamed;

public final class CameraSessionState {
    public final Object lock = new Object();
    public boolean released;
    public final WeakHolder holder;

    public CameraSessionState(SessionValue session) {
        this.holder = new WeakHolder(session);
    }

    public SessionValue current() {
        return (SessionValue) holder.ref.get();
    }
}
