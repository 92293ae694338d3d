package unnamed;

/** The message-layout source of generated messages (kind 0), or the empty one (kind 1). */
public final class GeneratedInfoSource implements MessageInfoSource {
    /**
     * The shared instance is the generated-message source, kind 0.
     */
    public static final GeneratedInfoSource INSTANCE = new GeneratedInfoSource(0);
    public final int kind;

    public GeneratedInfoSource(int kind) {
        this.kind = kind;
    }
}
