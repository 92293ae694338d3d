package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A clicked place result on the car screen: asks the phone to navigate to its geo URI. */
public final class PlaceClickHandler implements ActionTarget {
    public final int kind;
    public final NavigationMapScreen screen;

    public PlaceClickHandler(int kind, NavigationMapScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void handle(String uri) {
        // A JSONException from put is not expected for a string key and value. If one occurs, it
        // is rethrown unchecked.
        try {
            NavigationState.sendCommand(screen.getCarContext(), "navigate", new JSONObject().put("uri", uri));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
