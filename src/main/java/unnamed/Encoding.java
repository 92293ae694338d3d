package unnamed;

/** A payload encoding, by name (e.g. "proto"). */
public final class Encoding {
    public final String name;

    /**
     * The name is stored unchanged and is the only data an encoding carries.
     */
    public Encoding(String name) {
        this.name = name;
    }
}
