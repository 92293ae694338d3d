/*
 * Fixed float origin plus mutable offset and weight fields, the latter starting at zero.
 */
package unnamed;

public final class FloatPoint {
    public final float originX;
    public final float originY;
    public float offsetX;
    public float offsetY;
    public float weight;

    public FloatPoint(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }
}
