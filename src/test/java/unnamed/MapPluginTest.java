/*
 * Drives a Flutter map plugin and many small helper classes under Robolectric, with the test
 * acting as the Dart side of method channels on a DartExecutor. The constructor registers a
 * MapPluginHandler on the maplibre channel. invoke sends a call and captures whichever of success,
 * error or notImplemented answers, and call builds the argument map from alternating keys and
 * values. download runs the setup-then-download sequence that the offline-region calls need and
 * records each event sent back on its own channel. The other tests mostly build helpers directly,
 * run them in a fixed order and check the state or values they leave.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PointF;
import android.location.Location;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.annotation.ElementType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.maplibre.android.MapLibre;
import org.maplibre.android.maps.MapLibreMapOptions;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapPluginTest {
    /**
     * Robolectric's application context, shared by every handler and view the tests create.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Carries messages between the test's Dart-side calls and the platform handlers registered on
     * it.
     */
    private final DartExecutor dart = new DartExecutor();
    /**
     * Decoded envelopes received on a download channel, in arrival order; JUnit makes a new test
     * instance per test, so each test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    public MapPluginTest() {
        // Registering in the constructor means every maplibre call within one test reaches this
        // same handler.
        new MethodChannel(dart, "maplibre").setMethodCallHandler(new MapPluginHandler(context, dart, new AssetLookup(0), null, 1));
    }

    /** Plays Dart: calls a method and returns its result, an error as {code, message}, or "notImplemented". */
    private Object invoke(String channel, String method, Object args) {
        // The one-element array lets the anonymous Result store the answer, which is read right
        // after invokeMethod returns; a reply that arrives later would leave it null.
        Object[] answer = new Object[1];
        new MethodChannel(dart, channel).invokeMethod(method, args, new MethodChannel.Result() {
            public void success(Object result) {
                answer[0] = result;
            }

            public void error(String code, String message, Object details) {
                // Errors become a two-element array so that code() can pick out the error code.
                answer[0] = new String[] {code, message};
            }

            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        return answer[0];
    }

    private Object call(String method, Object... keysAndValues) {
        Map<String, Object> args = new HashMap<>();
        // Reads the varargs two at a time, so an odd count throws ArrayIndexOutOfBoundsException
        // and a non-String key throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return invoke("maplibre", method, args);
    }

    private long download(String channel) {
        // Setup must come first and answer null; the download call later fails without it, as
        // downloadNeedsItsOwnSetup shows.
        assertNull(call("downloadOfflineRegion#setup", "channelName", channel));
        // Sends listen, as a Dart listener would, before any events are expected on that channel.
        new MethodChannel(dart, channel).invokeMethod("listen", null, null);
        // Each incoming message on the channel is decoded with StandardMethodCodec's envelope
        // format and appended to events.
        dart.setMessageHandler(channel, (message, reply) -> events.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message)));
        Map<String, Object> definition = new HashMap<>();
        definition.put("mapStyleUrl", "asset://style.json");
        definition.put("bounds", Arrays.asList(Arrays.asList(52.0, 20.0), Arrays.asList(52.5, 21.5)));
        definition.put("minZoom", 6);
        definition.put("maxZoom", 8);
        definition.put("includeIdeographs", false);
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("name", "Warsaw");
        Object created = call("downloadOfflineRegion", "definition", definition, "metadata", metadata);
        // The reply is a JSON string, and its id field names the region in the later status,
        // update, pause and delete calls.
        return new Gson().fromJson((String) created, JsonObject.class).get("id").getAsLong();
    }

    private static String code(Object answer) {
        // Expects an error array; a success or notImplemented answer throws ClassCastException
        // here.
        return ((String[]) answer)[0];
    }

    @Test
    public void downloadReportsProgressThenStatusAndListShowTheRegion() {
        // The check right after download shows the whole download finished before the call
        // returned: a start event, then a success event, and no task left running.
        long id = download("downloads/1");
        assertEquals(Arrays.asList("{\"status\":\"start\"}", "{\"status\":\"success\"}"), events);
        assertFalse(OfflineTasks.running.containsKey(id));
        Map<?, ?> status = (Map<?, ?>) call("getOfflineRegionStatus", "id", id);
        assertEquals(true, status.get("complete"));
        JsonArray regions = new Gson().fromJson((String) call("getListOfRegions"), JsonArray.class);
        assertEquals(1, regions.size());
        JsonObject region = regions.get(0).getAsJsonObject();
        assertEquals("Warsaw", region.getAsJsonObject("metadata").get("name").getAsString());
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("name", "Mazovia");
        // The reply is the region's JSON, which must now carry the new name.
        String updated = (String) call("updateOfflineRegionMetadata", "id", id, "metadata", metadata);
        assertTrue(updated, updated.contains("\"name\":\"Mazovia\""));
    }

    @Test
    public void downloadNeedsItsOwnSetup() {
        download("downloads/2");
        // The setup was used by the first download, so a second download without its own setup
        // fails with this code.
        assertEquals("downloadOfflineRegion#setup NOT CALLED", code(call("downloadOfflineRegion", "definition", new HashMap<>())));
    }

    @Test
    public void deleteRemovesTheRegionAndUnknownIdsFail() {
        long id = download("downloads/3");
        assertNull(call("resumeOfflineRegionDownload", "id", id));
        // id + 7 matches no downloaded region, so pausing it fails.
        assertEquals("PauseRegionError", code(call("pauseOfflineRegionDownload", "id", id + 7)));
        assertNull(call("deleteOfflineRegion", "id", id));
        // After deletion the list is an empty JSON array, and deleting the same id again fails.
        assertEquals("[]", call("getListOfRegions"));
        assertEquals("DeleteRegionError", code(call("deleteOfflineRegion", "id", id)));
        assertNull(call("resetOfflineDatabase"));
    }

    @Test
    public void settingsAreCheckedBeforeTheyApply() {
        // maxRequests 0 is refused; the values 8 and 2 are then accepted and are visible in
        // HttpSettings.
        assertEquals("InvalidMaxRequests", code(call("setOfflineMaxConcurrentRequests", "maxRequests", 0, "maxRequestsPerHost", 2)));
        assertNull(call("setOfflineMaxConcurrentRequests", "maxRequests", 8, "maxRequestsPerHost", 2));
        assertEquals(8, HttpSettings.appliedMaxRequests);
        assertEquals(2, HttpSettings.appliedMaxRequestsPerHost);
        Map<String, String> headers = new HashMap<>();
        // A header name that contains a space is refused.
        headers.put("Bad Name", "x");
        assertEquals("SetHttpHeadersError", code(call("setHttpHeaders", "headers", headers)));
        headers.clear();
        headers.put("X-Key", "abc");
        assertNull(call("setHttpHeaders", "headers", headers));
        assertEquals(headers, HttpSettings.appliedHeaders);
        // setOffline(true) shows up as MapLibre reporting no connection; setConnected(null) then
        // removes that forced state so it does not carry into other tests.
        assertNull(call("setOffline", "offline", true));
        assertFalse(MapLibre.isConnected());
        MapLibre.setConnected(null);
        assertTrue(((String) call("getOfflineDatabasePath")).endsWith("/mbgl-offline.db"));
        // A tiles database path that does not exist gives an error answer, not an exception.
        assertEquals("InstallOfflineMapTilesError", code(call("installOfflineMapTiles", "tilesdb", "/no/such/tiles.db")));
        // Methods the handler does not know answer notImplemented.
        assertEquals("notImplemented", call("noSuchMethod"));
    }

    @Test
    public void locationLayersFollowTheFeature() {
        Style[] loaded = new Style[1];
        // Both callbacks are expected to run synchronously here, so loaded[0] is already set on
        // the next line.
        new MapView(context, new MapLibreMapOptions()).getMapAsync(map -> map.setStyle(
                new Style.Builder().fromJson("{\"layers\":[{\"id\":\"roads\",\"type\":\"line\"}]}"), style -> loaded[0] = style));
        Style style = loaded[0];
        MapPluginHandler layers = new MapPluginHandler(new LocationLayers(), new LayerOptions(), false);
        // What the location component does on a loaded style: the location source carries the feature.
        GeoJsonSource location = new GeoJsonSource("mapbox-location-source");
        // The handler's third field already holds a Feature, and it becomes the content of the
        // location source.
        location.setGeoJson((Feature) layers.third);
        style.addSource(location);
        layers.first = style;
        layers.fourth = location;
        layers.addLayers(new LayerSetup(style, false));
        List<String> ids = new ArrayList<>();
        for (Layer layer : style.getLayers()) {
            ids.add(layer.getId());
        }
        // The six location layers are expected after the style's own roads layer, from the shadow
        // layer first to the foreground layer last.
        assertEquals(Arrays.asList("roads", "mapbox-location-shadow-layer", "mapbox-location-bearing-layer",
                "mapbox-location-pulsing-circle-layer", "mapbox-location-accuracy-layer", "mapbox-location-background-layer",
                "mapbox-location-foreground-layer"), ids);
        layers.setPulsingVisible(false);
        // Only the pulsing layer is hidden at first; hideAllLayers then hides the rest, which is
        // checked on the foreground layer.
        assertEquals("none", style.getLayer("mapbox-location-pulsing-circle-layer").getVisibility().getValue());
        layers.hideAllLayers();
        assertEquals("none", style.getLayer("mapbox-location-foreground-layer").getVisibility().getValue());
        // Bearing and icon offsets become properties of the feature in the location source, so
        // they are read back from that source.
        layers.updateGpsBearing(90f);
        layers.updateIconOffsets(10.0);
        GeoJsonSource source = style.getSourceAs("mapbox-location-source");
        Feature feature = source.querySourceFeatures(null).get(0);
        assertEquals(90.0, feature.getNumberProperty("mapbox-property-gps-bearing").doubleValue(), 0);
        assertEquals(0.5, feature.getProperty("mapbox-property-shadow-icon-offset").getAsJsonArray().get(1).getAsDouble(), 1e-6);
    }

    @Test
    public void messageChannelDecodesMessagesAndReplies() {
        MapPluginHandler platform = new MapPluginHandler(dart, "chat", StandardMessageCodec.INSTANCE, null, 2);
        platform.setMessageHandler((message, reply) -> reply.reply(((String) message).toUpperCase()));
        Object[] answer = new Object[1];
        // The reply callback runs before send returns, so answer is filled in when it is checked;
        // the handler upper-cases the decoded string.
        platform.send("hello", reply -> answer[0] = reply);
        assertEquals("HELLO", answer[0]);
    }

    @Test
    public void secureStorageWritesEncryptedValuesAndResetsOnFailedMigration() {
        SecureStorage storage = new SecureStorage(context, "secure", new SecureStorage.Options(true));
        NodeHandler written = new NodeHandler(0, false);
        new MapPluginHandler(storage, "token", "abc", written, 12).onSuccess((Encryptor) input -> new StringBuilder(new String(input)).reverse().toString().getBytes());
        // The test encryptor only reverses the bytes, so the stored Base64 value decodes to abc
        // reversed, cba.
        assertEquals("cba", new String(Base64.decode(storage.preferences.getString("token", null), 0)));
        assertNull(written.error);
        NodeHandler migrated = new NodeHandler(0, false);
        // A failed migration removes the stored token and does not report the error to the
        // NodeHandler.
        new MapPluginHandler(storage, migrated, CallRecord.SHARED, "AES", 11).onError(new Exception("bad key"));
        assertFalse(storage.preferences.contains("token"));
        assertNull(migrated.error);
    }

    @Test
    public void requestBuilderChecksMethodHeadersAndUrl() {
        MapPluginHandler request = new MapPluginHandler(23);
        // POST is refused by this builder, while DELETE is accepted.
        assertThrows(IllegalArgumentException.class, () -> request.method("POST"));
        request.method("DELETE");
        assertEquals("DELETE", request.second);
        request.header("X-Id", "1");
        // Header names match regardless of case: the value under x-id replaces the one under X-Id,
        // and a lookup by X-ID finds only 2.
        request.header("x-id", "2");
        assertEquals(Arrays.asList("2"), ((HeaderList) request.third).values("X-ID"));
        // A header value that contains a newline is refused.
        assertThrows(IllegalArgumentException.class, () -> request.header("X-Id", "a\nb"));
        request.url("wss://example.org/socket");
        // The wss scheme is turned into https, keeping host and path.
        assertEquals("https://example.org/socket", request.first.toString());
    }

    @Test
    public void delayedTapHitsTheMapCentreUnlessCancelled() {
        View view = new View(context);
        // A 200 by 100 layout puts the centre at (100, 50), which is where the tap is expected.
        view.layout(0, 0, 200, 100);
        GestureTracker tracker = new GestureTracker();
        MapPluginHandler map = new MapPluginHandler(new MapRenderer(view), new TouchState(), tracker);
        DelayedTapTask cancelled = new DelayedTapTask(map);
        // A cancelled task records no tap when it runs.
        cancelled.cancelled = true;
        cancelled.run();
        assertTrue(tracker.taps.isEmpty());
        // The pending task is also stored in map.fourth; running it records the tap and sets that
        // field back to null.
        map.fourth = new DelayedTapTask(map);
        ((Runnable) map.fourth).run();
        assertEquals(new PointF(100f, 50f), tracker.taps.get(0));
        assertNull(map.fourth);
    }

    @Test
    public void uiDisplayListenersUpdateTheirTargets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HostDelegate delegate = new HostDelegate(activity);
        // After the no-longer-displayed call the displayed flag is false, while first frame
        // rendered stays true once set.
        new LifecycleCallbacks(0, delegate).onFlutterUiDisplayed();
        new LifecycleCallbacks(0, delegate).onFlutterUiNoLongerDisplayed();
        assertFalse(delegate.uiDisplayed);
        assertTrue(delegate.firstFrameRendered);
        RenderView view = new RenderView();
        int[] shown = new int[1];
        // The listener counts display events, so one display notification makes one count.
        view.uiDisplayListeners.add(new FirstFrameListener(new FlutterSurfaceHost(new FlutterRenderer(new FlutterJNI())), () -> shown[0]++));
        new LifecycleCallbacks(2, view).onFlutterUiDisplayed();
        assertTrue(view.uiDisplayed);
        assertEquals(1, shown[0]);
    }

    @Test
    public void smallFlutterPiecesKeepTheirRules() throws Exception {
        char[] name = new char[130];
        Arrays.fill(name, 'a');
        // A 130-character name is cut down to 127 characters.
        assertEquals(127, TraceUtils.truncate(new String(name)).length());
        assertEquals(SystemOverlay.BOTTOM_OVERLAYS, SystemOverlay.fromEncodedName("SystemUiOverlay.bottom"));
        // Lookup is case-sensitive: Top fails with NoSuchFieldException.
        assertThrows(NoSuchFieldException.class, () -> SystemOverlay.fromEncodedName("SystemUiOverlay.Top"));
        // The CBC name resolves to the same GCM constant.
        assertSame(StorageCipherType.AES_GCM_NoPadding, StorageCipherType.fromString("AES_CBC_PKCS7Padding"));
        // An ArrayList of strings passes the whitelist, while a HashMap is refused with
        // ClassNotFoundException.
        assertEquals(new ArrayList<>(Arrays.asList("a", "b")), new WhitelistObjectInputStream(new ByteArrayInputStream(serialize(new ArrayList<>(Arrays.asList("a", "b"))))).readObject());
        assertThrows(ClassNotFoundException.class, () -> new WhitelistObjectInputStream(new ByteArrayInputStream(serialize(new HashMap<>()))).readObject());
        PreferenceStore store = new PreferenceStore();
        store.entries.put(new PreferenceKey("volume"), 7);
        // Called with a null result, invokeSuspend returns a map equal to the store's entries.
        assertEquals(store.entries, new SuspendContinuation(store, null).invokeSuspend(null));
    }

    private static byte[] serialize(Object value) throws Exception {
        // Serializes the value with standard Java serialization, to feed
        // WhitelistObjectInputStream.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(value);
        return bytes.toByteArray();
    }

    @Test
    public void classResolverMakesPlaceholdersOnceAndRejectsLocalClasses() {
        MapPluginHandler resolver = new MapPluginHandler(new Storage(), new ModuleRef(new Identifier("app")));
        ClassRef inner = new ClassRef(new PackageName("a.b"), new FqName("Outer.Inner"), false);
        // The first number becomes Inner's type parameter count, and the nested name also yields a
        // placeholder for Outer as its container.
        PlaceholderClass found = (PlaceholderClass) resolver.getClassDescriptor(inner, Arrays.asList(2, 1));
        assertEquals("Inner", found.getName().asString());
        assertEquals(2, found.getTypeParameters().size());
        assertEquals("Outer", ((PlaceholderClass) found.getContainingDeclaration()).getName().asString());
        // A second lookup with the same arguments returns the same instance, so placeholders are
        // made once.
        assertSame(found, resolver.getClassDescriptor(inner, Arrays.asList(2, 1)));
        // A reference flagged as local is refused with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class,
                () -> resolver.getClassDescriptor(new ClassRef(new PackageName("a"), new FqName("Local"), true), Arrays.asList(0)));
    }

    @Test
    public void annotationArraysAreCollectedWithTheParameterType() {
        List<Object> annotations = new ArrayList<>();
        AnnotationLoader loader = new AnnotationLoader(new ModuleInfo("app"), getClass().getClassLoader());
        ClassRef target = new ClassRef(new PackageName("java.lang.annotation"), new FqName("Target"), false);
        // The arguments are fed in visitor order: open the array, add one enum element, finish the
        // array, then finish the annotation; the model is read only after both finish calls.
        ArgumentCollector collector = loader.loadAnnotation(target, SourceMarker.NONE, annotations);
        ArrayArgumentReader values = collector.readArray(new Identifier("value"));
        values.readEnumElement(new ClassRef(new PackageName("java.lang.annotation"), new FqName("ElementType"), false), new Identifier("FIELD"));
        values.finish();
        collector.finish();
        ArrayArg value = (ArrayArg) ((AnnotationModel) annotations.get(0)).arguments.get(new Identifier("value"));
        // The array's type follows the annotation's value parameter, so it is ElementType[].
        assertEquals(ElementType[].class, value.type);
        assertEquals("FIELD", ((EnumConstant) ((List<?>) value.value).get(0)).entryName.asString());
    }

    @Test
    public void storeLoadsOnceEvenWhenAskedTwice() throws Exception {
        Repository repository = new Repository(1);
        // The repository starts at 1 and the transform adds 10, so a single load gives 11, while a
        // second load would give 21.
        Function1<Object, Object> addTen = data -> (Integer) data + 10;
        MapPluginHandler loader = new MapPluginHandler(repository, Arrays.asList(addTen));
        for (int i = 0; i < 2; i++) {
            // ensureLoaded runs twice, and the 11 checked below shows the second call does not
            // load again.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.ensureLoaded(continuation));
        }
        assertEquals(11, repository.state.value.data);
        assertEquals(11, repository.data);
    }

    @Test
    public void latestTransformCancelsTheRunForAnOlderValue() throws Exception {
        List<Object> out = new ArrayList<>();
        // Values below 3 suspend for a minute, so their runs stay pending until a newer value
        // arrives; the value 3 emits 30.
        FlowSource source = new FlowSource(FlowKt.flowOf(1, 2, 3), (collector, value, continuation) -> (Integer) value < 3
                ? DelayKt.delay(60_000, (Continuation) continuation)
                : ((FlowCollector<Object>) collector).emit((Integer) value * 10, (Continuation) continuation));
        FlowCollector<Object> downstream = (value, continuation) -> out.add(value) ? Unit.INSTANCE : null;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new SuspendLambdaRunner(source, downstream, continuation).invoke(scope, continuation));
        assertEquals(Arrays.asList(30), out);

        // An upstream that suspends between values resumes the run after its last value.
        FlowSource slow = new FlowSource(FlowKt.onEach(FlowKt.flowOf(1, 2, 3), (value, continuation) -> DelayKt.delay(1, (Continuation) continuation)),
                source.collector);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new SuspendLambdaRunner(slow, downstream, continuation).invoke(scope, continuation));
        // out already held 30 from the first run, so one more 30 makes two.
        assertEquals(Arrays.asList(30, 30), out);
    }

    @Test
    public void spellCheckChannelPassesLocaleAndTextToItsHandler() {
        SpellCheckChannel channel = new SpellCheckChannel();
        // With no handler set on the spell-check channel, the call answers null.
        new MethodChannel(dart, "flutter/spellcheck").setMethodCallHandler(new TaggedHolder(3, channel));
        assertNull(invoke("flutter/spellcheck", "SpellCheck.initiateSpellCheck", Arrays.asList("en-US", "helo")));
        channel.handler = (locale, text, reply) -> reply.success(locale + ":" + text);
        // The locale and the text are taken from the two-element argument list.
        assertEquals("en-US:helo", invoke("flutter/spellcheck", "SpellCheck.initiateSpellCheck", Arrays.asList("en-US", "helo")));
        assertEquals("notImplemented", invoke("flutter/spellcheck", "SpellCheck.other", null));
    }

    @Test
    public void eventStoreDropsOldEventsAndReschedulesContextsWithEvents() {
        TransportStore store = new TransportStore("app");
        SQLiteDatabase db = store.database();
        long now = store.clock.time();
        // Context 1 gets one event older than the maximum age by 1000 ms and one current event;
        // context 2 gets none.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, extras) VALUES (1, 'cct', 0, NULL), (2, 'idle', 0, NULL)");
        db.execSQL("INSERT INTO events (context_id, timestamp_ms) VALUES (1, ?), (1, ?)", new Object[] {now - store.config.maxAgeMs - 1000, now});
        // The expected 1 matches the single event that is past the maximum age.
        assertEquals(1, new TaggedHolder(7, store).getValue());
        WorkScheduler scheduler = new WorkScheduler(context, store, new SchedulerConfig(new Clock(0)));
        new TaggedHolder(8, new WorkInitializer(Runnable::run, store, scheduler, new Object())).getValue();
        // Only context 1 still has an event, so only its backend gets a scheduling attempt.
        assertEquals(1, scheduler.attempts.size());
        assertEquals("cct", scheduler.attempts.keySet().iterator().next().backendName);
    }

    @Test
    public void byteStringRopeKeepsOrderWithBalancedPieces() {
        TaggedHolder rope = new TaggedHolder(17);
        // Seven appends to the right build a left-deep chain over eight one-byte pieces, which
        // isBalanced rejects.
        Bytes deep = new Bytes("a".getBytes());
        for (char c = 'b'; c <= 'h'; c++) {
            deep = new ConcatBytes(deep, new Bytes(String.valueOf(c).getBytes()));
        }
        assertFalse(deep.isBalanced());
        rope.pushByteString(deep);
        rope.pushByteString(new Bytes("ij".getBytes()));
        StringBuilder text = new StringBuilder();
        // Every piece on the deque must be balanced, and reading them from the far end must give
        // the bytes in their original order.
        Iterator<Bytes> pieces = ((ArrayDeque<Bytes>) rope.getPayload()).descendingIterator();
        while (pieces.hasNext()) {
            Bytes piece = pieces.next();
            assertTrue(piece.isBalanced());
            text.append(new String(piece.toByteArray()));
        }
        assertEquals("abcdefghij", text.toString());
    }

    @Test
    public void surfaceProducerStateMovesOnceAndReleaseRejectsACreatingProducer() {
        TaggedHolder fresh = new TaggedHolder(new ProducerConfig());
        // Releasing a producer that was never created leaves its state at CREATED.
        fresh.release();
        assertEquals(ProducerState.CREATED, ((AtomicStateRef) fresh.getPayload()).value);
        TaggedHolder creating = new TaggedHolder(new ProducerConfig());
        OpenContinuation frame = new OpenContinuation(creating, null);
        frame.label = 1 | Integer.MIN_VALUE;
        assertEquals(Unit.INSTANCE, creating.resumeSuspended(frame));
        assertEquals(ProducerState.CREATING, ((AtomicStateRef) creating.getPayload()).value);
        // Once the producer is in CREATING, release throws NullPointerException.
        assertThrows(NullPointerException.class, creating::release);
    }

    @Test
    public void locationListenersGetResultsAndPendingCallbacksRunOnce() {
        List<Object> got = new ArrayList<>();
        LocationCallback listener = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                got.add(result.getLastLocation());
            }
        };
        Location fix = new Location("gps");
        ListenerRegistration registration = new ListenerRegistration();
        // The result's last location reaches the listener as the very same object.
        new TaggedHolder(registration, LocationResult.create(Arrays.asList(fix))).handleResult(listener);
        assertSame(fix, got.get(0));
        ((ValueRef) registration.state.pending).value = (PendingCallback) code -> got.add(code);
        registration.state.dispatcher = new CallbackDispatcher();
        // With a pending callback and a dispatcher set, handling runs the callback with its code
        // and clears the active flag.
        new TaggedHolder(14, registration).handleResult(listener);
        assertFalse(registration.state.active);
        assertEquals(2441, got.get(1));
    }
}
