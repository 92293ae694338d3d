package unnamed;

import kotlin.LazyThreadSafetyMode;

/**
 * Maps LazyThreadSafetyMode ordinals to the fixed case numbers 1 to 3. A missing constant is skipped,
 * and its slot is left at 0.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ThreadSafetyMode;

    static {
        int[] ordinals = new int[LazyThreadSafetyMode.values().length];
        try {
            ordinals[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ThreadSafetyMode = ordinals;
    }
}
