package unnamed;

import java.util.Set;

/** A transport factory (kind 13): its encodings, transport context and runtime. */
public final class lz1 {
    public final Set encodings;
    public final fb context;
    public final TransportRuntime runtime;
    public final int kind;

    public lz1(Set encodings, fb context, TransportRuntime runtime, int kind) {
        this.encodings = encodings;
        this.context = context;
        this.runtime = runtime;
        this.kind = kind;
    }
}
