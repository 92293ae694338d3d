/*
 * Holds a forward and a backward map; the constructor rejects null for either by calling getClass
 * on it.
 */
package unnamed;

import java.util.Map;

public final class MapPair implements MapLike {
    public final Map forward;
    public final Map backward;

    public MapPair(Map forward, Map backward) {
        forward.getClass();
        backward.getClass();
        this.forward = forward;
        this.backward = backward;
    }
}
