package unnamed;

/**
 * Maps ThreadSafetyMode ordinals to the fixed case numbers 1 to 3. A missing constant is skipped,
 * and its slot is left at 0.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ThreadSafetyMode;

    static {
        int[] ordinals = new int[ThreadSafetyMode.values().length];
        try {
            ordinals[ThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ThreadSafetyMode = ordinals;
    }
}
