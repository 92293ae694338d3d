package unnamed;

/** How one layer of the turn arrows is drawn: a name suffix, a colour and a line width. */
public final class TurnStyle {
    /**
     * All three are held as Object; only the callers decide their real types.
     */
    public final Object name;
    public final Object color;
    public final Object width;

    public TurnStyle(Object name, Object color, Object width) {
        this.name = name;
        this.color = color;
        this.width = width;
    }
}
