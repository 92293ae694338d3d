package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Helpers shared by the TLS platforms. */
public final class SharedHelper {
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }

    /** The ALPN names of the protocols, in order; HTTP/1.0 has none and is left out. */
    public static List protocolNames(List protocols) {
        ArrayList names = new ArrayList();
        for (Object protocol : protocols) {
            if (!"http/1.0".equals(protocol.toString())) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
