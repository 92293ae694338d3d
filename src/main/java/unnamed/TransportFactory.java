package unnamed;

import java.util.Set;

/** A transport factory (kind 13): its encodings, transport context and runtime. */
public final class TransportFactory {
    /**
     * The encodings set and the context are kept by reference, not copied.
     */
    public final Set encodings;
    public final TransportContext context;
    public final TransportRuntime runtime;
    public final int kind;

    public TransportFactory(Set encodings, TransportContext context, TransportRuntime runtime, int kind) {
        this.encodings = encodings;
        this.context = context;
        this.runtime = runtime;
        this.kind = kind;
    }
}
