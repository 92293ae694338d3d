package unnamed;

/** A message made from the builder it wraps. */
public class MessageWrapper {
    public final WrapperSource builder;

    public MessageWrapper(WrapperSource builder) {
        // Held by reference; this class builds nothing itself.
        this.builder = builder;
    }
}
