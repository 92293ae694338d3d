/*
 * Maps VarianceKind ordinals to switch case numbers at class load: IN_VARIANCE is 1, INVARIANT is
 * 2, and every other constant is 0. A constant that is missing at run time leaves 0.
 */
package unnamed;

/** Switch indices for the constants of {@link VarianceKind}. */
public abstract class VarianceSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$VarianceKind;

    static {
        int[] indices = new int[VarianceKind.values().length];
        try {
            indices[VarianceKind.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[VarianceKind.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VarianceKind = indices;
    }
}
