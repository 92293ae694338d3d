package unnamed;

import android.content.Context;

/**
 * Provides a value made of three others. Kind 3: the work scheduler (context, store, config);
 * kind 14: the transport runtime (scheduler, uploader, work initializer).
 */
public final class MultiProvider implements ValueSource {
    public final ValueSource first;
    public final ValueSource second;
    public final ValueSource third;
    public final int kind;

    public MultiProvider(ValueSource first, ValueSource second, ValueSource third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Any kind other than 3 builds the transport runtime, not only kind 14.
        if (kind == 3) {
            return new WorkScheduler((Context) first.getValue(), (TransportStore) second.getValue(), (SchedulerConfig) third.getValue());
        }
        // Every call builds new objects and nothing is cached. The three sources must yield the
        // cast types, or getValue throws ClassCastException.
        return new TransportRuntime(new Clock(0), new Clock(1), (DefaultScheduler) first.getValue(), (Uploader) second.getValue(), (WorkInitializer) third.getValue());
    }
}
