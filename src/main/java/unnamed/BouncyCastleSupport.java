package unnamed;

/** The TLS platform backed by BouncyCastle's JSSE provider; its class loader is the one probed. */
public final class BouncyCastleSupport {
}
