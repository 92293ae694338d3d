package unnamed;

import java.util.Map;

public final class MapPair implements MapLike {
    public final Map forward;
    public final Map backward;

    /**
     * Neither map may be null; getClass throws on null.
     */
    public MapPair(Map map, Map map2) {
        map.getClass();
        map2.getClass();
        this.forward = map;
        this.backward = map2;
    }
}
