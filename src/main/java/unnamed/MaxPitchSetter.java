/*
 * Single-method callback that receives a maximum pitch as a double.
 */
package unnamed;

public interface MaxPitchSetter {
    void setMaxPitch(double v);
}
