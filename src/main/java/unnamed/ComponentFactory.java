package unnamed;

/** The module of a ResolverBundle: makes the product of each of its providers, by index. */
public interface ComponentFactory {
    /** Makes product index; bundle gives the other providers that the product depends on. */
    Object create(int index, ResolverBundle bundle);
}
