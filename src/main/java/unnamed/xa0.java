package unnamed;

/** A payload encoding, by name (e.g. "proto"). */
public final class xa0 {
    public final String name;

    public xa0(String name) {
        this.name = name;
    }
}
