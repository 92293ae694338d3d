package unnamed;

/** The storage manager of a resolver: lazy values it makes are computed once, under its lock. */
public final class Storage {
    public final Object lock = new Object();
}
