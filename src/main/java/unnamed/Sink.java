package unnamed;

/** Receives bytes from a Buffer. I/O failures are thrown unchecked, as IOException. */
public interface Sink {
    /**
     * The byte count comes before the buffer it is taken from.
     */
    void write(long byteCount, Buffer source);

    void flush();

    void close();

    Timeout timeout();
}
