package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Writes the numeric host address, so reading it back needs no name lookup.
 */
public class InetAddressTypeAdapter extends aw2 {
    @Override
    public final Object read(v21 reader) throws UnknownHostException {
        if (reader.R() == w21.NULL) {
            reader.L();
            return null;
        }
        return InetAddress.getByName(reader.N());
    }

    @Override
    public final void write(f31 writer, Object obj) throws IOException {
        InetAddress addr = (InetAddress) obj;
        writer.F(addr == null ? null : addr.getHostAddress());
    }
}
