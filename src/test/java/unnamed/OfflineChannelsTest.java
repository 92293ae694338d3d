/*
 * Drives the offline country-pack handlers through AppStart.call on the valhalla channel of a
 * Robolectric MainActivity. A pack is built from OfflineTestPacks fixtures in a temporary folder
 * and installed, then queried for search, parking, tiles, speech and routing, and finally removed.
 * Each call returns an Object array: "result" with a value on success, or "error" followed by a
 * code, a reason and null. A second test checks that a manifest with a bad id is refused and
 * leaves the status not ready.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.quaririo.foxtms_navigation.AppStart;
import com.quaririo.foxtms_navigation.MainActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The offline country packs' jobs as the Dart side calls them on the valhalla channel. */
@RunWith(RobolectricTestRunner.class)
public class OfflineChannelsTest {
    /**
     * Gives each test a fresh folder for the pack files and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * JUnit builds a new test instance for each test, so each test gets its own set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * The arguments alternate key and value; an odd count overruns the array and a non-String key
     * throws ClassCastException.
     */
    private Object[] call(String method, Object... arguments) throws Exception {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < arguments.length; i += 2) {
            map.put((String) arguments[i], arguments[i + 1]);
        }
        return AppStart.call(activity, "valhalla", method, map);
    }

    /**
     * Builds the four pack files (a tile tar holding one graph tile, a pmtiles archive, a search
     * database and an assets zip) and installs them under the given manifest.
     */
    private Object[] installPoland(String manifest) throws Exception {
        File work = temp.newFolder();
        return call("installCountry", "manifest", manifest,
                "graphPath", OfflineTestPacks.tilesTar(new File(work, "pl.tar"), "2/000/123.gph").getPath(),
                "pmtilesPath", OfflineTestPacks.pmtiles(new File(work, "pl.pmtiles"), 2, false, "tile-0".getBytes()).getPath(),
                "searchPath", OfflineTestPacks.searchDb(new File(work, "pl.sqlite")).getPath(),
                "assetsPath", OfflineTestPacks.assetsZip(new File(work, "assets.zip")).getPath());
    }

    @Test
    public void countryPackInstallsAnswersSearchParkingTilesRoutesAndIsRemoved() throws Exception {
        // Element 1 is the value of a "result" reply; the graph and assets ids must match the
        // fixtures' constants for the install to succeed.
        Map<?, ?> status = (Map<?, ?>) installPoland("{\"id\":\"pl\",\"label\":\"Polska\",\"version\":\"3\",\"countries\":[\"PL\"],"
                + "\"graphId\":\"" + OfflineTestPacks.GRAPH + "\",\"assetsId\":\"" + OfflineTestPacks.ASSETS_ID + "\"}")[1];
        assertEquals(Boolean.TRUE, status.get("fullOffline"));
        assertEquals("Polska", status.get("label"));
        assertEquals("3", status.get("version"));
        assertEquals(1, ((List<?>) status.get("packs")).size());

        // The matching place's name comes back with a middle dot and the country code appended.
        List<?> places = (List<?>) call("offlineSearch", "query", "Warszawa", "latitude", 52.236, "longitude", 20.984)[1];
        assertEquals("Warszawa \u00b7 PL", ((Map<?, ?>) places.get(0)).get("name"));
        Map<String, Object> point = new HashMap<>();
        point.put("latitude", 52.237);
        point.put("longitude", 20.985);
        assertEquals(Arrays.asList("{\"name\":\"Wola\"}"), call("offlineParking", "points", Collections.singletonList(point))[1]);
        // An empty point list yields an error reply, whose element 1 is the error code.
        assertEquals("OFFLINE_PARKING_ERROR", call("offlineParking", "points", Collections.emptyList())[1]);
        Map<?, ?> tile = (Map<?, ?>) call("offlineTile", "z", 0, "x", 0, "y", 0)[1];
        assertArrayEquals("tile-0".getBytes(), (byte[]) tile.get("bytes"));
        assertEquals(Boolean.TRUE, tile.get("gzip"));
        // A zoom level with no tile answers "result" with null, not an error.
        assertArrayEquals(new Object[]{"result", null}, call("offlineTile", "z", 9, "x", 0, "y", 0));
        // Robolectric's MediaPlayer needs media info to prepare clips; each clip gets a 500 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        assertArrayEquals(new Object[]{"result", null}, call("offlineSpeech", "language", "en", "clips", Arrays.asList("turn-10", "turn-20")));
        // A clip the installed voice assets lack fails the whole request with a voice error.
        assertArrayEquals(new Object[]{"error", "OFFLINE_VOICE_ERROR", "missing_offline_voice", null}, call("offlineSpeech", "language", "en", "clips", Arrays.asList("turn-30")));
        Object[] route = call("route", "request", "{\"locations\":[{\"lat\":52.2,\"lon\":21.0},{\"lat\":52.3,\"lon\":21.1}],\"costing\":\"truck\"}");
        // Two locations give a trip with one leg.
        assertEquals(1, new JSONObject((String) route[1]).getJSONObject("trip").getJSONArray("legs").length());

        Map<?, ?> removed = (Map<?, ?>) call("removeCountry", "id", "pl")[1];
        // Removing the only pack leaves the status not ready.
        assertEquals(Boolean.FALSE, removed.get("ready"));
        // After removal, search returns an empty list rather than an error, even without
        // coordinates.
        assertEquals(Collections.emptyList(), call("offlineSearch", "query", "Warszawa")[1]);
    }

    @Test
    public void badCountryPackIsRefusedAndLeavesNothingInstalled() throws Exception {
        Object[] refused = installPoland("{\"id\":\"PL!\",\"label\":\"Polska\",\"version\":\"3\",\"countries\":[\"PL\"],"
                + "\"graphId\":\"" + OfflineTestPacks.GRAPH + "\",\"assetsId\":\"" + OfflineTestPacks.ASSETS_ID + "\"}");
        // The id "PL!" is refused as an invalid package before anything is installed.
        assertArrayEquals(new Object[]{"error", "OFFLINE_ERROR", "invalid_package", null}, refused);
        assertEquals(Boolean.FALSE, ((Map<?, ?>) call("status")[1]).get("ready"));
    }
}
