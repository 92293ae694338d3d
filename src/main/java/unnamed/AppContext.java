package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.android.maps.MapLibreMap;

/**
 * A deferred action whose kind picks what it does when invoked. Kind 9 redraws the car map
 * (target: CarMapView) once new tree models are in. Kind 13 sends an HTTP/2 ping with payload
 * (2, 0) on a connection (target: ConnectionState), failing the connection if it cannot.
 */
public final class AppContext implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public AppContext(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // Any other kind does nothing and still returns Unit.
        switch (kind) {
            case 9:
                MapLibreMap map = ((CarMapView) target).map;
                // A null map means there is nothing to redraw yet.
                if (map != null) {
                    map.triggerRepaint();
                }
                break;
            case 13:
                ConnectionState connection = (ConnectionState) target;
                try {
                    // false: this is a ping request, not an acknowledgement.
                    connection.writer.ping(2, 0, false);
                } catch (IOException e) {
                    // Both close codes are PROTOCOL_ERROR, with the write failure as the cause.
                    connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
