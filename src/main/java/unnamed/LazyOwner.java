package unnamed;

/** The owner of the lazily read backported-fix set (MapIconSupplier's one-argument constructor). */
public interface LazyOwner {
}
