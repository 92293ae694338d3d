/*
 * Drives the static NavigationState the way the car channel does, through saveState, mergeState,
 * updatePosition, setRoute, deactivate, sendCommand and updateFriendImages, then checks the parsed
 * NavigationState.state snapshot and the SharedPreferences that NavigationState.prefs returns. The
 * snapshot, listener list, pending command and friend images are static fields shared by every
 * test, so setUp saves an empty JSON object before each one. Acks travel through AppStart.call on
 * the car channel of a Robolectric MainActivity. Friend images are real PNGs built with ImageIO
 * and Base64-encoded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import com.quaririo.foxtms_navigation.AppStart;
import com.quaririo.foxtms_navigation.MainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import kotlin.jvm.functions.Function0;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The car channel's state jobs, called on NavigationState the way PluginMethodHandler calls them. */
@RunWith(RobolectricTestRunner.class)
public class NavigationStateTest {
    /**
     * The Robolectric application context, passed to every NavigationState call.
     */
    private Context context;
    /**
     * The store the tests read directly: its long "state" key changes on each save, and its
     * "command" key holds the JSON of the last command sent.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = NavigationState.prefs(context);
        // Resets the shared static snapshot so values from an earlier test cannot leak into this
        // one.
        NavigationState.saveState(context, new JSONObject());
    }

    /** car/startNavigation: the state JSON, marked active, is parsed and signalled to readers. */
    @Test
    public void startNavigationParsesStateAndSignalsChange() throws Exception {
        // The test needs this value only to differ after the save; the default 0 covers a store
        // that has no "state" key yet.
        long before = prefs.getLong("state", 0);
        // Several inputs are out of range or malformed: speed limit 301, overtaking rule
        // "sometimes", weather 101, fuel distance -1, a string "x" inside the route and a bare 5
        // inside lanes. The assertions below expect each one to be dropped, nulled or mapped to
        // "unknown".
        NavigationState.saveState(context, new JSONObject("{\"instruction\":\"Turn left\",\"maneuverMeters\":347,"
                + "\"speedLimitKmh\":301,\"overtakingRule\":\"sometimes\",\"roadWeatherC\":101,\"roadFuelMeters\":-1,"
                + "\"route\":[[52.1,21.0],\"x\",[52.2,21.1]],\"lanes\":[{\"directions\":18,\"valid\":2,\"active\":16},5]}")
                .put("active", true));

        // The snapshot is read straight after saveState, so parsing must finish before saveState
        // returns.
        NavigationSnapshot state = NavigationState.state;
        assertTrue(state.active);
        assertEquals("Turn left", state.instruction);
        assertEquals(347.0, state.maneuverMeters, 0.0);
        // A limit of 301 km/h is rejected outright and leaves null rather than a clamped value.
        assertNull(state.speedLimitKmh);
        assertEquals("unknown", state.overtakingRule);
        assertNull(state.roadWeatherC);
        assertNull(state.roadFuelMeters);
        // Only the two coordinate pairs survive; dropping the "x" entry between them keeps the
        // others in order.
        assertEquals(Arrays.asList(new RoutePoint(52.1, 21.0), new RoutePoint(52.2, 21.1)), state.route);
        // The lane object's directions, valid and active fields map in that order to LaneInfo(18,
        // 2, 16); the bare 5 is skipped.
        assertEquals(Collections.singletonList(new LaneInfo(18, 2, 16)), state.lanes);
        assertNotEquals(before, prefs.getLong("state", 0));
    }

    /** car/updateNavigation: top-level keys replace old ones, the others stay. */
    @Test
    public void updateNavigationMergesTopLevelKeys() throws Exception {
        NavigationState.saveState(context, new JSONObject(
                "{\"instruction\":\"A\",\"destination\":\"Berlin\",\"mapOverlays\":{\"a\":1}}").put("active", true));
        // mapOverlays is replaced as a whole, not deep-merged, so key "a" disappears while the
        // untouched destination stays.
        NavigationState.mergeState(context, "{\"instruction\":\"B\",\"mapOverlays\":{\"b\":2}}");
        // A blank merge string must be ignored, not throw or wipe the state.
        NavigationState.mergeState(context, " ");

        NavigationSnapshot state = NavigationState.state;
        assertTrue(state.active);
        assertEquals("B", state.instruction);
        assertEquals("Berlin", state.destination);
        // mapOverlays is kept as its JSON text.
        assertEquals("{\"b\":2}", state.mapOverlays);
    }

    /** car/updateNavigationVisual: a valid, changed position updates the state and calls listeners once. */
    @Test
    public void updateNavigationVisualAcceptsOnlyValidChangedPositions() throws Exception {
        // routeCutBlock is saved here because the position map below does not carry it, and the
        // test expects it to survive position updates.
        NavigationState.saveState(context, new JSONObject(
                "{\"route\":[[52,21],[52.1,21.1],[52.2,21.2]],\"routeCutBlock\":3}").put("active", true));
        // A one-element array lets the anonymous listener change the count from inside its method.
        final int[] calls = {0};
        Function0 listener = new Function0() {
            @Override
            public Object invoke() {
                return calls[0]++;
            }
        };
        Map<String, Object> position = new HashMap<>();
        position.put("latitude", 52.05);
        position.put("longitude", 21.05);
        position.put("heading", 90.0);
        position.put("routeHeadLatitude", 52.06);
        position.put("routeHeadLongitude", 21.06);
        position.put("routeSegment", 1);
        position.put("routeCutFraction", 0.4);
        // The listener joins the shared static list only inside try, and finally removes it even
        // if updatePosition throws, so later tests do not count its calls.
        NavigationState.listeners.add(listener);
        try {
            NavigationState.updatePosition(context, position);
            // An identical second position changes nothing, so it must not call listeners again.
            NavigationState.updatePosition(context, position);
            // Segment 3 on a three-point route is expected to be refused as a whole: the checks
            // below still find latitude 52.05 and segment 1, not the new 52.07.
            position.put("routeSegment", 3);
            position.put("latitude", 52.07);
            NavigationState.updatePosition(context, position);
        } finally {
            NavigationState.listeners.remove(listener);
        }

        // One call in total: the first update changed the state, the repeat was unchanged and the
        // third was refused.
        assertEquals(1, calls[0]);
        NavigationSnapshot state = NavigationState.state;
        assertEquals(52.05, state.latitude, 0.0);
        assertEquals(1, state.routeSegment);
        assertEquals(0.4, state.routeCutFraction, 0.0);
        assertEquals(3, state.routeCutBlock);
        // The position is kept when the phone later merges other keys.
        NavigationState.mergeState(context, "{\"instruction\":\"C\"}");
        // A later merge of unrelated keys must keep the position saved earlier.
        assertEquals(52.05, NavigationState.state.latitude, 0.0);
    }

    /** car/replaceRoute: a new route restarts progress. */
    @Test
    public void replaceRouteRestartsProgress() throws Exception {
        // Stale progress is planted (index 4, segment 0, head latitude 1) so the reset is visible.
        NavigationState.saveState(context, new JSONObject(
                "{\"route\":[[1,2]],\"routeIndex\":4,\"routeSegment\":0,\"routeHeadLatitude\":1}").put("active", true));
        NavigationState.setRoute(context, "[[3,4],[5,6]]");

        NavigationSnapshot state = NavigationState.state;
        assertEquals(Arrays.asList(new RoutePoint(3, 4), new RoutePoint(5, 6)), state.route);
        // The new route resets progress to index 0, segment -1 and a NaN head latitude.
        assertEquals(0, state.routeIndex);
        assertEquals(-1, state.routeSegment);
        assertTrue(Double.isNaN(state.routeHeadLatitude));
        // An empty route string gives an empty list rather than null or an exception.
        NavigationState.setRoute(context, "");
        assertTrue(NavigationState.state.route.isEmpty());
    }

    /** car/stopNavigation: the state goes inactive and the traffic key is dropped. */
    @Test
    public void stopNavigationDeactivates() throws Exception {
        NavigationState.saveState(context, new JSONObject("{\"instruction\":\"A\"}").put("active", true));
        // The field is set directly; deactivate must reset it to the empty string, not null.
        NavigationState.pendingCommand = "key";
        NavigationState.deactivate(context);

        assertFalse(NavigationState.state.active);
        // Deactivating keeps the rest of the snapshot; only the active flag changes.
        assertEquals("A", NavigationState.state.instruction);
        assertEquals("", NavigationState.pendingCommand);
    }

    /** Commands to the phone side carry a fresh id; car/ackCommand removes only the matching one. */
    @Test
    public void ackCommandClearsOnlyTheMatchingCommand() throws Exception {
        // Search results are planted so the test can see that sending a command resets them to
        // "[]".
        NavigationState.saveState(context, new JSONObject().put("intentSearchResults", "[{\"name\":\"x\"}]"));
        // The stored command JSON holds the command name, the extra fields copied to its top level
        // (here "uri") and a fresh id.
        NavigationState.sendCommand(context, "navigate", new JSONObject().put("uri", "geo:1,2"));
        JSONObject first = new JSONObject(prefs.getString("command", null));
        assertEquals("navigate", first.getString("command"));
        assertEquals("geo:1,2", first.getString("uri"));
        assertEquals("[]", NavigationState.state.intentSearchResults);

        // Prefs hold one command at a time, so this one overwrites the first along with its id.
        NavigationState.sendSimpleCommand(context, "navigate");
        String second = prefs.getString("command", null);
        // AppStart.call needs an activity, so the ack runs through the same entry point the Dart
        // side uses.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Acking the stale first id must leave the newer command in place.
        ack(activity, first.getString("id"));
        assertEquals(second, prefs.getString("command", null));
        ack(activity, new JSONObject(second).getString("id"));
        // A matching ack removes the key, so getString falls back to null.
        assertNull(prefs.getString("command", null));
    }

    /** car/friendImages: entries with a bad id, size or encoding are skipped; the rest become avatars. */
    @Test
    public void friendImagesSkipsBadEntries() throws Exception {
        // A well-formed id is the prefix, 32 characters, a dash and 64 characters; the
        // "fox-car-friend-x" key below breaks that shape.
        String good = "fox-car-friend-" + repeat('a', 32) + "-" + repeat('b', 64);
        String large = "fox-car-friend-" + repeat('c', 32) + "-" + repeat('d', 64);
        String broken = "fox-car-friend-" + repeat('e', 32) + "-" + repeat('f', 64);
        Map<String, Object> images = new LinkedHashMap<>();
        images.put(good, png(16));
        images.put("fox-car-friend-x", png(16));
        // The id is valid but the 193-pixel image is refused for its size, while 16 pixels is
        // accepted.
        images.put(large, png(193));
        // The id is valid but "A" cannot be decoded as an image.
        images.put(broken, "A");
        NavigationState.updateFriendImages(context, images);

        assertEquals(Collections.singleton(good), NavigationState.friendImages.keySet());
        Bitmap avatar = (Bitmap) NavigationState.friendImages.get(good);
        // The accepted 16-pixel source is scaled to a 64 by 64 avatar.
        assertEquals(64, avatar.getWidth());
        assertEquals(64, avatar.getHeight());
    }

    // The ack as the Dart side sends it on the car channel.
    private void ack(MainActivity activity, String id) throws Exception {
        // AppStart.call returns an array whose first element is "result" on success, so a failed
        // ack fails the test here.
        assertEquals("result", AppStart.call(activity, "car", "ackCommand", Collections.singletonMap("id", id))[0]);
    }

    /**
     * Builds a string of count copies of c, used to form the fixed-length id parts.
     */
    private static String repeat(char c, int count) {
        char[] chars = new char[count];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    /**
     * Encodes an empty size-by-size ARGB square as PNG, then as Base64 with NO_WRAP, so the string
     * holds no line breaks.
     */
    private static String png(int size) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB), "png", out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
