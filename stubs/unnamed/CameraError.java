// Stand-in for CameraX's CameraState.StateError (CameraX is not served): an error type code.
package unnamed;

public final class CameraError {
    public final int type;

    public CameraError(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraError && ((CameraError) other).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
