package unnamed;

/** Builder of a transport context: Y is the backend name, Z the extras bytes. */
public final class h7 {
    public String Y;
    public byte[] Z;

    public fb b() {
        return new fb(Y, Z);
    }
}
