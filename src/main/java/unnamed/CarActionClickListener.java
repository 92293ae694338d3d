/*
 * Handles a car-screen click by branching on kind, which decides how target and payload are cast.
 * Kind 0 passes the payload string to an ActionTarget. Kind 1 turns a place JSON object into a geo
 * URI, sends it as a navigate command and pops the screen. Any other kind sends the payload string
 * as a simple command. A target or payload that doesn't match its kind fails with
 * ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;

import org.json.JSONObject;

public final class CarActionClickListener implements ClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CarActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick() {
        try {
            Object target = this.target;
            Object payload = this.payload;
            switch (kind) {
            case 0:
                ((ActionTarget) target).handle((String) payload);
                break;
            case 1: {
                Screen screen = (PlaceDetailsScreen) target;
                JSONObject place = (JSONObject) payload;
                // A missing or non-numeric coordinate reads as NaN, which fails the check below,
                // so the click then does nothing.
                double latitude = place.optDouble("latitude", Double.NaN);
                double longitude = place.optDouble("longitude", Double.NaN);
                // navigate only to finite coordinates
                if (Math.abs(latitude) <= Double.MAX_VALUE && Math.abs(longitude) <= Double.MAX_VALUE) {
                    String name = Uri.encode(place.optString("name", ""));
                    StringBuilder builder = new StringBuilder("geo:");
                    builder.append(latitude);
                    builder.append(",");
                    builder.append(longitude);
                    HashFormat.appendValue(builder, "?q=", latitude, ",");
                    // With latitude 1.5, longitude 2.0 and name "A B", the URI starts geo:1.5,2.0.
                    // HashFormat.appendValue then adds its part, and the URI ends with 2.0(A%20B);
                    // Uri.encode escapes the space.
                    String uri = builder.append(longitude).append("(").append(name).append(")").toString();
                    CarContext carContext = screen.getCarContext();
                    carContext.getClass();
                    JSONObject params = new JSONObject().put("uri", uri);
                    params.getClass();
                    NavigationState.sendCommand(carContext, "navigate", params);
                    // The details screen is popped only after the command is sent, and not at all
                    // when the coordinates are rejected.
                    screen.getScreenManager().pop();
                }
                break;
            }
            default: {
                Screen screen = (NavigationMapScreen) target;
                String command = (String) payload;
                CarContext carContext = screen.getCarContext();
                carContext.getClass();
                NavigationState.sendSimpleCommand(carContext, command);
                break;
            }
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException that onClick cannot declare.
            // Catching Throwable and rethrowing it here lets that exception escape as its own
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable is
        // thrown. The declared RuntimeException is never returned; it only lets callers write
        // throw.
        throw (T) thrown;
    }
}
