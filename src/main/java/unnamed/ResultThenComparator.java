package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Breaks the ties of a first ordering: by nameRank for a query with digits, then by distance. */
public final class ResultThenComparator implements Comparator<Map> {
    public final Comparator<Map> first;
    public final boolean digitQuery;

    public ResultThenComparator(Comparator<Map> first, boolean digitQuery) {
        this.first = first;
        this.digitQuery = digitQuery;
    }

    @Override
    public final int compare(Map a, Map b) {
        // The first ordering decides; the later keys only break its ties.
        int order = first.compare(a, b);
        if (order == 0 && digitQuery) {
            // For digit queries only, results of the same kind then sort by nameRank, lowest
            // first.
            order = Integer.compare(((Number) a.get("nameRank")).intValue(), ((Number) b.get("nameRank")).intValue());
        }
        if (order == 0) {
            // Last comes distance, nearest first. Distance must be a Number, or this throws.
            order = Double.compare(((Number) a.get("distance")).doubleValue(), ((Number) b.get("distance")).doubleValue());
        }
        return order;
    }
}
