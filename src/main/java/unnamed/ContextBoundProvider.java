package unnamed;

import android.content.Context;

/** Kind 27: provides the package name of the given context, which owns the event store. */
public final class ContextBoundProvider implements ValueSource {
    public final int kind;
    public final ValueSource contextProvider;

    public ContextBoundProvider(int kind, ValueSource contextProvider) {
        this.kind = kind;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object getValue() {
        // Throws ClassCastException if the source gives anything but a Context. The source is
        // asked again on every call.
        return ((Context) contextProvider.getValue()).getPackageName();
    }
}
