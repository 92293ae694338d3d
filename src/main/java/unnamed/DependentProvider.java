/*
 * Builds a new BackendRegistry from two other providers each time getValue is called, so nothing
 * is cached here.
 */
package unnamed;

import android.content.Context;

/** Kind 19: provides the backend registry, from the context and the creation-context factory. */
public final class DependentProvider implements ValueSource {
    public final ValueSource contextProvider;
    public final int kind;
    public final ValueSource factoryProvider;

    public DependentProvider(ValueSource contextProvider, int kind, ValueSource factoryProvider) {
        this.contextProvider = contextProvider;
        this.kind = kind;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object getValue() {
        // The context provider must yield an Android Context and the factory provider a
        // CreationContextFactory, or the casts throw ClassCastException.
        return new BackendRegistry((Context) contextProvider.getValue(), (CreationContextFactory) factoryProvider.getValue());
    }
}
