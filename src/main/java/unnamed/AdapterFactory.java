package unnamed;

/** Makes the TLS socket adapter for a socket once one is met (BouncyCastleAlpnProvider's). */
public final class AdapterFactory {
}
