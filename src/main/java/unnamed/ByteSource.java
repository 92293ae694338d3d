package unnamed;

/** Where bytes are read from. */
public interface ByteSource {
}
