package unnamed;

import java.util.Comparator;

/** A comparator picked by kind. Kind 1 orders snowfall spawn candidates nearest first. */
public final class SelectingComparator implements Comparator<Object> {
    public final int kind;

    public SelectingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Smaller distance first. Equal distances compare as 0, so a stable sort keeps their
        // order.
        return Double.compare(((SpawnCandidate) a).distance, ((SpawnCandidate) b).distance);
    }
}
