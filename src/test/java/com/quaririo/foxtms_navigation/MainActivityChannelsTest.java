/*
 * Drives MainActivity under Robolectric and checks how it answers method calls on its update,
 * valhalla and car channels. Each call goes through AppStart.call with a map built from key and
 * value pairs. The reply is an array whose first element names the outcome: "result" followed by
 * the value, "error" followed by code, message and details, or "notImplemented" alone. Side
 * effects are then read back through Robolectric shadows (started activities and services),
 * through files under the app's files directory, and through the static NavigationState. The
 * valhalla pack test must keep its steps in order, because install, status, route and remove all
 * act on the one active pack file.
 */
package com.quaririo.foxtms_navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.quaririo.foxtms_navigation.car.NavigationForegroundService;

import unnamed.NavigationState;

/** The Dart side's calls on the three channels that MainActivity registers, answered through PluginMethodHandler. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityChannelsTest {
    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so pack files made here
     * never outlive the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity,
     * already taken through create, start and resume by setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Calls method with the arguments given as key, value, ... */
    static Object[] call(MainActivity activity, String channel, String method, Object... arguments) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // Arguments must come in key and value pairs. An odd count fails at arguments[i + 1], and
        // a repeated key keeps its last value. No arguments gives an empty map, as in
        // call("update", "getAppVersion").
        for (int i = 0; i < arguments.length; i += 2) {
            map.put((String) arguments[i], arguments[i + 1]);
        }
        return AppStart.call(activity, channel, method, map);
    }

    private Object[] call(String channel, String method, Object... arguments) throws Exception {
        return call(activity, channel, method, arguments);
    }

    /**
     * Fails the test on an error or notImplemented reply, and otherwise returns the reply's value
     * cast to a map.
     */
    private Map<?, ?> result(String channel, String method, Object... arguments) throws Exception {
        Object[] answer = call(channel, method, arguments);
        assertEquals("result", answer[0]);
        return (Map<?, ?>) answer[1];
    }

    @Test
    public void updateChannelGivesVersionAndDiagnostics() throws Exception {
        Map<?, ?> version = result("update", "getAppVersion");
        assertEquals("1.0.0", version.get("version"));
        // The build number is compared with 1L, so the handler must answer it as a long, not an
        // int.
        assertEquals(1L, version.get("build"));
        Map<?, ?> info = result("update", "getDiagnosticInfo");
        assertEquals("1.0.0", info.get("appVersion"));
        assertEquals(35, info.get("sdk"));
        // carConnected is compared with whatever the static NavigationState.commandSent holds at
        // this moment, so it depends on state shared between tests.
        assertEquals(NavigationState.commandSent, info.get("carConnected"));
        assertTrue(info.get("carEvents") instanceof List);
        // A method the channel does not know yields the one-element notImplemented reply.
        assertArrayEquals(new Object[]{"notImplemented"}, call("update", "getNothing"));
    }

    @Test
    public void openUpdateOpensOnlyAGivenUrl() throws Exception {
        // A blank url and a missing url fail in the same way, with null details, before any intent
        // is built.
        assertArrayEquals(new Object[]{"error", "INVALID_URL", "Brakuje adresu aktualizacji.", null}, call("update", "openUpdate", "url", "  "));
        assertArrayEquals(new Object[]{"error", "INVALID_URL", "Brakuje adresu aktualizacji.", null}, call("update", "openUpdate"));
        assertArrayEquals(new Object[]{"result", null}, call("update", "openUpdate", "url", "https://example.org/app.apk"));
        // getNextStartedActivity consumes the intent, so each started activity can be checked only
        // once.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/app.apk"), opened.getData());
    }

    @Test
    public void openInfoLinkOpensOnlyHttpsLinksToListedHosts() throws Exception {
        assertArrayEquals(new Object[]{"result", null}, call("valhalla", "openInfoLink", "url", "https://www.met.no/en/weather"));
        assertEquals(Uri.parse("https://www.met.no/en/weather"), shadowOf(activity).getNextStartedActivity().getData());
        // The three refused links cover plain http, a host that only begins with the listed name,
        // and a scheme that is not http at all.
        for (String url : new String[]{"http://www.met.no/en/weather", "https://met.no.example.com/", "javascript:alert(1)"}) {
            assertArrayEquals(new Object[]{"error", "INVALID_URL", "Invalid information URL", null}, call("valhalla", "openInfoLink", "url", url));
        }
        // The accepted link's intent was already consumed above, so null here proves that none of
        // the refused links started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void legacyPackInstallsReportsStatusRoutesAndIsRemoved() throws Exception {
        Map<?, ?> none = result("valhalla", "status");
        assertEquals(Boolean.FALSE, none.get("ready"));
        assertNull(none.get("path"));
        // Routing before any pack is installed fails with the code VALHALLA_ERROR at index 1.
        assertEquals("VALHALLA_ERROR", call("valhalla", "route", "request", "{\"locations\":[]}")[1]);
        File pack = temp.newFile("poland.tar");
        // Only the size matters to the install (4096 zero bytes), and it comes back as sizeBytes
        // 4096L.
        Files.write(pack.toPath(), new byte[4096]);

        Map<?, ?> installed = result("valhalla", "installPack", "sourcePath", pack.getPath(), "label", "Polska");
        // The reply names the active path under the files directory, not the source file's path.
        File active = new File(activity.getFilesDir(), "valhalla/active/valhalla_tiles.tar");
        assertEquals(Boolean.TRUE, installed.get("ready"));
        assertEquals(active.getAbsolutePath(), installed.get("path"));
        assertEquals(4096L, installed.get("sizeBytes"));
        assertEquals("Polska", installed.get("label"));
        // With no version argument given, the reply carries a fixed default version text.
        assertEquals("nieznana", installed.get("version"));
        // The same status, but for the free space, which other writers on the disk change.
        Map<Object, Object> status = new HashMap<>(result("valhalla", "status"));
        status.put("freeBytes", installed.get("freeBytes"));
        assertEquals(installed, status);

        // The router opens the imported pack; the stand-in engine routes straight between the points.
        Object[] route = call("valhalla", "route", "request",
                "{\"locations\":[{\"lat\":52.2297,\"lon\":21.0122},{\"lat\":50.0647,\"lon\":19.945}],\"costing\":\"truck\",\"id\":\"r1\"}");
        // The route reply is JSON text whose id echoes the request's "r1".
        assertEquals("r1", new JSONObject((String) route[1]).getString("id"));
        Object[] trace = call("valhalla", "traceAttributes", "request",
                "{\"shape\":[{\"lat\":52.0,\"lon\":21.0},{\"lat\":52.01,\"lon\":21.0}],\"costing\":\"auto\",\"units\":\"kilometers\",\"shape_match\":\"map_snap\"}");
        // A two-point shape gives exactly one edge.
        assertEquals(1, new JSONObject((String) trace[1]).getJSONArray("edges").length());
        // An empty shape is refused with INVALID_TRACE, a different code from the one used when no
        // pack is open.
        assertEquals("INVALID_TRACE", call("valhalla", "traceAttributes", "request", "{\"shape\":[]}")[1]);

        Map<?, ?> removed = result("valhalla", "removePack");
        assertEquals(Boolean.FALSE, removed.get("ready"));
        assertNull(removed.get("label"));
        // Removal deletes the active file itself, and the next route fails again, so the router no
        // longer holds the pack.
        assertFalse(active.exists());
        assertEquals("VALHALLA_ERROR", call("valhalla", "route", "request", "{\"locations\":[]}")[1]);
    }

    @Test
    public void installPackRefusesMissingAndEmptyFiles() throws Exception {
        // A blank sourcePath is refused with INVALID_PATH before any file is looked at.
        assertEquals("INVALID_PATH", call("valhalla", "installPack", "sourcePath", " ")[1]);
        // newFile creates a zero-byte file, which exists but is empty and so fails with
        // PACK_INSTALL_ERROR.
        Object[] empty = call("valhalla", "installPack", "sourcePath", temp.newFile("empty.tar").getPath());
        assertArrayEquals(new Object[]{"error", "PACK_INSTALL_ERROR", "Wybrany plik paczki nie istnieje lub jest pusty.", null}, empty);
        // A failed install leaves the status not ready.
        assertEquals(Boolean.FALSE, result("valhalla", "status").get("ready"));
    }

    @Test
    public void geoLaunchIntentBecomesThePendingNavigateCommand() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:52.23,21.01?q=Warszawa"))).setup();
        MainActivity launched = controller.get();
        // The pending command comes back as JSON text built from the launch intent's geo URI.
        JSONObject command = new JSONObject((String) call(launched, "car", "getPendingCommand")[1]);
        assertEquals("navigate", command.getString("command"));
        assertEquals("geo:52.23,21.01?q=Warszawa", command.getString("uri"));
        // The Dart side acknowledges it by id; another scheme is not a navigation intent.
        call(launched, "car", "ackCommand", "id", command.getString("id"));
        // Acknowledging the command's id clears it, so the next query answers null.
        assertArrayEquals(new Object[]{"result", null}, call(launched, "car", "getPendingCommand"));
        // A second activity launched with an https link leaves the pending command empty, as the
        // first activity sees it.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.met.no/"))).setup();
        assertArrayEquals(new Object[]{"result", null}, call(launched, "car", "getPendingCommand"));

        // A later intent reaches the Dart side at once, as carCommand on the car channel.
        List<MethodCall> pushed = new ArrayList<>();
        // A handler registered from the test on the same channel name receives the calls that the
        // activity sends towards Dart.
        new MethodChannel(launched.getFlutterEngine().getDartExecutor(), "pl.foxtms.navigation/car").setMethodCallHandler((c, r) -> pushed.add(c));
        // newIntent delivers the intent to the running activity. The pushed call is read only
        // after AppStart.idle(), and get(0) throws if nothing arrived.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=Krakow")));
        AppStart.idle();
        assertEquals("carCommand", pushed.get(0).method);
        assertEquals("google.navigation:q=Krakow", new JSONObject((String) pushed.get(0).arguments).getString("uri"));
    }

    @Test
    public void startNavigationStartsTheNotificationServiceAndStopNavigationStopsIt() throws Exception {
        call("car", "startNavigation", "state", "{\"instruction\":\"Links abbiegen\"}");
        // startNavigation sets the shared NavigationState.state.active flag from the state JSON.
        assertTrue(NavigationState.state.active);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(NavigationForegroundService.class.getName(), started.getComponent().getClassName());

        call("car", "stopNavigation");
        assertFalse(NavigationState.state.active);
        // stopNavigation stops the same service component that startNavigation started.
        assertEquals(started.getComponent(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent());
    }
}
