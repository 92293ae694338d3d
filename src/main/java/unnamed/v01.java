package unnamed;

/** The member a js source is asked about. */
public interface v01 {
}
