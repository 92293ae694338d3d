package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Result that carries a failure flag and throwable, plus a resumed flag updated atomically.
 */
public final class ResumeState extends HandledException {

    // updated only through RESUMED_UPDATER, which looks the field up by name
    private volatile int _resumed$volatile;
    /**
     * The name passed here must match the field name exactly, or class initialization fails.
     */
    public final static AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeState.class, "_resumed" + "$volatile");

    public ResumeState(boolean z, Throwable th) {
        super(z, th);
    }
}
