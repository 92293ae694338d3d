package unnamed;

/** A named marker value, compared by identity. */
public final class Marker3 {
    public final String symbol;

    public Marker3(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
