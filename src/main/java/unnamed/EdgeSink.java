package unnamed;

/** An edge of the capture graph; it hands what it carries to its listener. */
public final class EdgeSink {
    public NodeConsumer listener;

    public void accept(Object value) {
        // listener must be set first; a null listener throws NullPointerException.
        listener.accept(value);
    }
}
