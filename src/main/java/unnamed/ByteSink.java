package unnamed;

/** Where bytes are written to. */
public interface ByteSink {
}
