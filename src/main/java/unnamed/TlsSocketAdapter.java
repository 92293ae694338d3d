package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/** Sets TLS extensions (ALPN) on the sockets of one TLS provider and reads back the outcome. */
public interface TlsSocketAdapter {
    boolean matchesSocket(SSLSocket socket);

    boolean isSupported();

    /**
     * Reads back the protocol that ALPN settled on for this socket.
     */
    String getSelectedProtocol(SSLSocket socket);

    void configureTlsExtensions(SSLSocket socket, String hostname, List protocols);
}
