package unnamed;

/** A holder of mapped values (a pair of maps or a delegate). */
public interface MapLike {
}
