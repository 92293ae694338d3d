// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer as CameraX inlines it
// (CameraX is not served): completes the future it was made for.
package unnamed;

public final class ResultCallback {
    /** The tag of the future, for its toString. */
    public Object type;
    public CompleterFuture future;
    public SettableResult resolver;

    public boolean complete(Object value) {
        return future.complete(value);
    }
}
