package unnamed;

/** A declaration's source, by name. */
public interface SourceInfo {
    /**
     * SourceMarker.NONE answers NO_SOURCE; other sources give their own names.
     */
    String getName();
}
