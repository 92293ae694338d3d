package unnamed;

/** A named marker value, compared by identity. */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // Example: symbol DONE prints as <DONE>. Equality is identity, so two symbols with the
        // same text differ.
        return '<' + symbol + '>';
    }
}
