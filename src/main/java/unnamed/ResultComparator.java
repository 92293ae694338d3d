package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders offline search results by how well they answer the query (kind 1): by nameRank, or for
 * a query with digits addresses first, then streets, then places.
 */
public final class ResultComparator implements Comparator<Map> {
    public final int kind;
    public final boolean digitQuery;

    public ResultComparator(int kind, boolean digitQuery) {
        this.kind = kind;
        this.digitQuery = digitQuery;
    }

    @Override
    public final int compare(Map a, Map b) {
        return Integer.compare(rank(a), rank(b));
    }

    private int rank(Map result) {
        if (!digitQuery) {
            // Without digits, results sort by nameRank, lowest first. nameRank must be a Number; a
            // missing one throws NullPointerException.
            return ((Number) result.get("nameRank")).intValue();
        }
        Object kind = result.get("kind");
        // With digits, addresses rank 0 and streets 1. Any other kind, or none, ranks 2.
        return "address".equals(kind) ? 0 : "street".equals(kind) ? 1 : 2;
    }
}
