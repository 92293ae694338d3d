/*
 * Adapts TLS sockets from the Bouncy Castle JSSE provider for ALPN: it recognizes them by type,
 * reads the negotiated application protocol and sets the protocols the socket will offer. Whether
 * the provider class can be loaded is checked once, in the static initializer, and isSupported
 * reports that result.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleAlpnProvider implements TlsSocketAdapter {
    public static final AdapterFactory DEFAULT_ADAPTER = new AdapterFactory();

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return socket instanceof BCSSLSocket;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // A null or an empty protocol both mean that none was negotiated, and both are returned as
        // null.
        return (applicationProtocol == null || applicationProtocol.equals("")) ? null : applicationProtocol;
    }

    @Override
    public final boolean isSupported() {
        return bouncyCastleAvailable;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List list) {
        list.getClass();
        // Other sockets are left unchanged, but a null list still throws first, from the getClass
        // call.
        if (matchesSocket(sslSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters bCSSLParameters = bCSSLSocket.getParameters();
            PlatformRegistry registry = PlatformRegistry.INSTANCE;
            String[] applicationProtocols = (String[]) SharedHelper.protocolNames(list).toArray(new String[0]);
            bCSSLParameters.setApplicationProtocols(applicationProtocols);
            bCSSLSocket.setParameters(bCSSLParameters);
        }
    }

    static {
        boolean available;
        try {
            // Passing false loads the class without initializing it, so the check does no provider
            // setup. Any lookup failure leaves the flag false.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, BouncyCastleSupport.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException unused) {
          available = false;
        }
        bouncyCastleAvailable = available;
    }

    public static final boolean bouncyCastleAvailable;

    }
