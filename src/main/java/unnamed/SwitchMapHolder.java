/*
 * Maps enum ordinals to case numbers 1 to 3 for switches. Each table is sized from values(), so it
 * covers every constant, and any constant not listed stays 0, which matches no case and falls to
 * the default branch.
 */
package unnamed;

// Ordinal lookup tables for switches over TypeVariance and LowerBoundPolicy
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$TypeVariance;
    public static final int[] $SwitchMap$unnamed$LowerBoundPolicy;

    static {
        int[] varianceMap = new int[TypeVariance.values().length];
        // Catching NoSuchFieldError lets the table still load when a named constant is absent at
        // run time; that entry then stays 0.
        try {
            varianceMap[TypeVariance.INV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            varianceMap[TypeVariance.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            varianceMap[TypeVariance.IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TypeVariance = varianceMap;
        int[] policyMap = new int[LowerBoundPolicy.values().length];
        try {
            policyMap[LowerBoundPolicy.CHECK_ONLY_LOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[LowerBoundPolicy.CHECK_SUBTYPE_AND_LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[LowerBoundPolicy.SKIP_LOWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LowerBoundPolicy = policyMap;
    }
}
