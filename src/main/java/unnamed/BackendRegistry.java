package unnamed;

import android.content.Context;

/** The transport backends of an application, made through the creation-context factory. */
public final class BackendRegistry {
    public final Context context;
    /**
     * Kept for making backends later; nothing is made at construction.
     */
    public final CreationContextFactory factory;

    public BackendRegistry(Context context, CreationContextFactory factory) {
        this.context = context;
        this.factory = factory;
    }
}
