// Stand-in for CameraX's set of available control modes (CameraX is not served).
package unnamed;

public final class g8 {
    public final int[] modes;

    public g8(int[] modes) {
        this.modes = modes;
    }

    public boolean contains(int mode) {
        for (int m : modes) {
            if (m == mode) {
                return true;
            }
        }
        return false;
    }
}
