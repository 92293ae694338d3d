package unnamed;

/**
 * One lane of the maneuver as the phone sends it: bit masks of the lane's directions, of the
 * directions valid by default, and of the directions active for the route.
 */
public final class LaneInfo {
    public final int directionMask;
    public final int defaultMask;
    public final int activeMask;

    public LaneInfo(int directionMask, int defaultMask, int activeMask) {
        this.directionMask = directionMask;
        this.defaultMask = defaultMask;
        this.activeMask = activeMask;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so equals never throws on it.
        if (!(other instanceof LaneInfo)) {
            return false;
        }
        LaneInfo lane = (LaneInfo) other;
        return directionMask == lane.directionMask && defaultMask == lane.defaultMask && activeMask == lane.activeMask;
    }

    @Override
    public int hashCode() {
        // Mixes all three masks in base 31, matching equals. For example, masks 1, 2 and 4 give
        // (1*31+2)*31+4 = 1027. Overflow wraps around.
        return (directionMask * 31 + defaultMask) * 31 + activeMask;
    }
}
