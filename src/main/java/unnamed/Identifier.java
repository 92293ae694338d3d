package unnamed;

/** A simple name of a declaration; names are equal when their text is. */
public class Identifier {
    public final String text;

    public Identifier(String text) {
        this.text = text;
    }

    public final String asString() {
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is by text only and the methods are final, so any subclass with equal text is
        // equal.
        return o instanceof Identifier && text.equals(((Identifier) o).text);
    }

    @Override
    public final int hashCode() {
        // A null text throws here and in equals.
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return text;
    }
}
