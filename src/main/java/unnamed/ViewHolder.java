package unnamed;

/** A kind-tagged value; as a declaration visitor its value is the renderer, and type 8 visits nothing. */
public final class ViewHolder {
    public final int type;
    public final Object value;

    public ViewHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
