/*
 * Pairs a Throwable with a handled flag, kept as 1 or 0 in a volatile int, so that HANDLED_UPDATER
 * can change the flag atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledException {

    /**
     * The name string must match the field below exactly, or newUpdater fails when the class
     * initializes.
     */
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER =
        AtomicIntegerFieldUpdater.newUpdater(HandledException.class, "_handled$volatile");

    public final Throwable cause;
    // Looked up by name through HANDLED_UPDATER.
    private volatile int _handled$volatile;


    public HandledException(boolean handled, Throwable cause) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
