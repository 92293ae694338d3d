package unnamed;

/** A source of data, as MapDataSource names the role. */
public interface Source {
}
