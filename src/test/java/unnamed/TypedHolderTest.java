/*
 * Drives TypedHolder and the classes around it against real or test collaborators under
 * Robolectric: a local HTTP server for the log upload, a dynamic-proxy fused location client, the
 * car app test harness, a lazy resolver bundle and an in-memory preferences map. stop runs after
 * each test and undoes the two things a test can leave behind, the running server and the static
 * simulating flag. Work that the code under test posts to the main looper runs only when a test
 * idles the looper, so the assertions on it come after that call.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.car.app.HandshakeInfo;
import androidx.car.app.ScreenManager;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.testing.ScreenController;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.versioning.CarAppApiLevels;
import androidx.lifecycle.Lifecycle;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Tasks;
import com.quaririo.foxtms_navigation.car.FoxCarAppService;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineRequest;
import org.maplibre.android.location.engine.LocationEngineResult;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    /**
     * Set only by the upload test; elsewhere it stays null, which stop checks for.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        // simulating is static, so without this reset it would carry into later tests in the same
        // JVM.
        NavigationState.simulating = false;
    }

    @Test
    public void sendRequestPostsGzippedJsonAndReadsTheWait() throws Exception {
        Map<String, String> seen = new HashMap<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("agent", exchange.getRequestHeaders().getFirst("User-Agent"));
            seen.put("key", exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            // The request body arrives gzip-compressed, so it is inflated before it is kept as
            // text.
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                seen.put("body", new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] answer = "{\"nextRequestWaitMillis\":1500}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1/elsewhere");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        TypedHolder backend = new TypedHolder(0, new TransportBackendConfig(BatchedLogRequest.createDataEncoder(), 40000));
        BatchedLogRequest batch = BatchedLogRequest.create(Collections.emptyList());

        // The 1500 from the reply body comes back as nextRequestMillis, and the second builder
        // argument is sent as the X-Goog-Api-Key header.
        SendResponse sent = backend.sendRequest(new MirrorBuilder(new URL(base + "/log"), "api-key", batch, 0, false));
        assertEquals(200, sent.code);
        assertEquals(1500L, sent.nextRequestMillis);
        assertEquals("POST", seen.get("method"));
        assertEquals("datatransport/2.3.3 android/", seen.get("agent"));
        assertEquals("api-key", seen.get("key"));
        assertEquals(0, new JSONObject(seen.get("body")).getJSONArray("logRequest").length());

        // A redirect is handed back, not followed; a refused connection counts as 500.
        SendResponse moved = backend.sendRequest(new MirrorBuilder(new URL(base + "/moved"), null, batch, 0, false));
        assertEquals(302, moved.code);
        assertEquals(new URL("http://127.0.0.1/elsewhere"), moved.redirectUrl);
        // Binding to port 0 and then closing the socket leaves a port with nothing listening, so
        // connecting to it is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, backend.sendRequest(new MirrorBuilder(new URL("http://127.0.0.1:" + closedPort + "/log"), null, batch, 0, false)).code);
    }

    @Test
    public void locationPrioritiesMapToFusedPrioritiesAndCapTheFastestInterval() {
        List<Object[]> calls = new ArrayList<>();
        TypedHolder engine = new TypedHolder(29, fusedClient(calls, null));
        // Levels 0 to 3 map to the fused constants 100, 102, 104 and 105 (high accuracy, balanced,
        // low power, passive); level 4 is swapped for 9, which has no mapping and yields 102.
        int[] expected = {100, 102, 104, 105, 102};
        for (int level = 0; level < expected.length; level++) {
            LocationEngineRequest request = new LocationEngineRequest.Builder(1000).setPriority(level == 4 ? 9 : level)
                    .setFastestInterval(5000).build();
            engine.requestLocationUpdates(request, new LocationCallback() {
            }, Looper.getMainLooper());
            // The proxy records each request in call order, so index level holds this loop's call,
            // with the LocationRequest as its first argument.
            LocationRequest sent = (LocationRequest) calls.get(level)[0];
            assertEquals(expected[level], sent.getPriority());
            // Only the passive priority keeps a fastest interval above the interval.
            assertEquals(expected[level] == 105 ? 5000 : 1000, sent.getMinUpdateIntervalMillis());
        }
    }

    @Test
    public void locationEngineHandsLastLocationAndUpdatesToItsCallback() {
        Location last = new Location("fused");
        last.setLatitude(52.2);
        TypedHolder engine = new TypedHolder(29, fusedClient(new ArrayList<>(), last));
        List<Object> results = new ArrayList<>();
        LocationEngineCallback<LocationEngineResult> callback = new LocationEngineCallback<LocationEngineResult>() {
            @Override
            public void onSuccess(LocationEngineResult result) {
                results.add(result.getLastLocation());
            }

            @Override
            public void onFailure(Exception exception) {
                results.add(exception);
            }
        };
        engine.getLastLocation(callback);
        // The last location reaches the callback through work posted to the main looper, so
        // results is empty until the looper idles.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(last), results);

        // createListener wraps the engine callback in a fused LocationCallback that forwards a
        // result's last location to onSuccess, where it lands at index 1.
        Location update = new Location("fused");
        ((LocationCallback) engine.createListener(callback)).onLocationResult(LocationResult.create(Collections.singletonList(update)));
        assertSame(update, results.get(1));
    }

    @Test
    public void carHostStopAndAutoDriveReachThePhone() throws Exception {
        // The handshake names a host package and the latest API level before the session starts.
        TestCarContext car = TestCarContext.createCarContext(RuntimeEnvironment.getApplication());
        FoxCarAppService service = Robolectric.buildService(FoxCarAppService.class).create().get();
        car.updateHandshakeInfo(new HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()));
        // The session and its top screen are both brought to RESUMED before any navigation call
        // arrives.
        new SessionController(service.onCreateSession(), car, new Intent()).moveToState(Lifecycle.State.RESUMED);
        new ScreenController(car.getCarService(ScreenManager.class).getTop()).moveToState(Lifecycle.State.RESUMED);
        NavigationManager navigation = car.getCarService(NavigationManager.class);

        // navigationStarted comes first; then the stop and auto-drive calls reach the app, which
        // writes the stop to preferences as a JSON command and sets the static simulating flag.
        navigation.navigationStarted();
        navigation.onStopNavigation();
        navigation.onAutoDriveEnabled();
        // The app's handling is posted to the main looper, and idling runs it before the
        // preferences and the flag are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String command = NavigationState.prefs(car).getString("command", "{}");
        assertEquals("stop", new JSONObject(command).getString("command"));
        assertTrue(NavigationState.simulating);
    }

    @Test
    public void resolverBundleMakesEachProductOnceOnFirstUseAndDelegatesItsHolders() {
        int[] made = new int[18];
        // The factory gets the product index and the bundle itself, so one product can pull in
        // another through a holder; made counts the calls for each of the 18 indices.
        ResolverBundle bundle = new ResolverBundle((index, self) -> {
            made[index]++;
            // Product 3 depends on product 7 through its delegate holder.
            return index == 3 ? "three+" + self.holderF.get() : "product" + index;
        }, new ResultChannel());
        // Building the bundle makes no product.
        assertArrayEquals(new int[18], made);

        // holderE yields product 3, which reads holderF and so makes product 7.
        assertEquals("three+product7", bundle.holderE.get());
        assertSame(bundle.holderE.get(), bundle.holderE.get());
        // Both counts stay at 1 after three reads, so each product is cached after its first use.
        assertEquals(1, made[3]);
        assertEquals(1, made[7]);
        assertEquals("product2", bundle.lazyOne.get());
        // holderG already has a delegate, so a second setDelegate is refused.
        assertThrows(IllegalStateException.class, () -> TypedHolder.setDelegate(bundle.holderG, () -> "again"));
        // A fresh holder with nothing set throws on get rather than returning null.
        assertThrows(IllegalStateException.class, () -> new TypedHolder(19, false).get());
    }

    @Test
    public void mutablePreferencesCopyBytesRemoveOnNullAndReportFrozenWrites() {
        PreferenceKey data = new PreferenceKey("data");
        PreferenceKey name = new PreferenceKey("name");
        // false gives a writable map; with true, a set only logs, as the last step shows.
        MutablePreferences prefs = new MutablePreferences(false);
        byte[] bytes = {1, 2};
        prefs.set(data, bytes);
        prefs.set(name, "fox");
        // Changing the caller's array after set leaves the stored copy as it was, and each get
        // hands out a new copy.
        bytes[0] = 9;
        byte[] read = (byte[]) prefs.get(data);
        assertArrayEquals(new byte[]{1, 2}, read);
        assertNotSame(read, prefs.get(data));
        // toString lists data then name, one per indented line, and shows the byte array in its
        // own string form.
        assertEquals("{\n  data = " + prefs.entries.get(data) + ",\n  name = fox\n}", prefs.toString());

        MutablePreferences same = new MutablePreferences(false);
        same.set(name, "fox");
        same.set(data, new byte[]{1, 2});
        // Equality and hash compare byte contents and ignore insertion order, since same adds the
        // keys the other way round with a fresh array.
        assertEquals(prefs, same);
        assertEquals(prefs.hashCode(), same.hashCode());
        // Setting null removes the key, so the two maps differ again.
        prefs.set(name, null);
        assertNull(prefs.get(name));
        assertNotEquals(prefs, same);

        ShadowLog.clear();
        // A write to a map built with true logs a message starting with the text below instead of
        // throwing.
        new MutablePreferences(true).set(name, "late");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Do mutate preferences")));
    }

    /** A fused client that records its update requests and knows one last location. */
    private static FusedLocationProviderClient fusedClient(List<Object[]> calls, Location last) {
        // A dynamic proxy over the client interface: getLastLocation returns a completed task
        // holding last, and any other call records its arguments and completes with null.
        return (FusedLocationProviderClient) Proxy.newProxyInstance(TypedHolderTest.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) {
                        return Tasks.forResult(last);
                    }
                    calls.add(args);
                    return Tasks.forResult(null);
                });
    }
}
