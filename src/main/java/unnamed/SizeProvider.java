package unnamed;

/** Gives a size. */
public abstract class SizeProvider {
    /**
     * The size is read on each call; nothing here caches it.
     */
    public abstract int getSize();
}
