package unnamed;

import android.content.Context;

/** Kind 14: provides the factory of backend creation contexts for the given context. */
public final class IndexedProvider implements ValueSource {
    public final int kind;
    public final ValueSource contextProvider;

    public IndexedProvider(int kind, ValueSource contextProvider) {
        this.kind = kind;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object getValue() {
        // Not cached: each call reads the context again and builds a new factory.
        return new CreationContextFactory((Context) contextProvider.getValue(), new Clock(0), new Clock(1));
    }
}
