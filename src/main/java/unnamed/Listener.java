package unnamed;

/** A listener role, as MapDataSource and the flow producers name it. */
public interface Listener {
}
