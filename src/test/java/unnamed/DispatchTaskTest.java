/*
 * Exercises DispatchTask, which each test builds with a target, an integer kind and an argument
 * and runs synchronously on the test thread, for kinds 1, 2, 4, 5, 6, 7, 9, 11, 27 and 28. Each
 * test sets up the target's state by hand, runs one or more tasks and checks the side effects:
 * values recorded in the shared seen list, observer and registry contents, executor and thread
 * shutdown, and snapshot results. The MethodChannel.Result field sends success values and error
 * strings into seen, so the size of seen shows how many times a snapshot request was answered.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.HandlerThread;

import androidx.car.app.hardware.common.OnCarDataAvailableListener;
import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.Style;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** DispatchTask's kinds beyond the channel ones (24 and 25 are covered by the channel tests). */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Collects callback values in arrival order; JUnit creates a new test object for each method,
     * so every test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    private final MethodChannel.Result result = new MethodChannel.Result() {
        public void success(Object value) {
            seen.add(value);
        }

        public void error(String code, String message, Object details) {
            // Errors are flattened to "code: message" so they compare as plain strings; details
            // are dropped.
            seen.add(code + ": " + message);
        }

        public void notImplemented() {
        }
    };

    @Test
    public void observeForeverHandsTheValueOnceAndKeepsLifecycleBoundObserversOut() {
        LiveDataOwner liveData = new LiveDataOwner();
        liveData.value = "v1";
        LifecycleHost host = () -> liveData;
        Observer observer = seen::add;
        // Kind 6 runs twice with the same observer, and the assertions below show that v1 is
        // delivered only once and that no second entry is added for it.
        new DispatchTask(host, 6, observer).run();
        new DispatchTask(host, 6, observer).run();
        // Kind 5 reaches the same LiveDataOwner through a LifecycleOwnerKey that wraps the host,
        // and it adds a second observer that receives the current value once.
        new DispatchTask((LifecycleOwnerKey) () -> host, 5, (Observer) v -> seen.add("second " + v)).run();
        assertEquals(List.of("v1", "second v1"), seen);
        assertEquals(2, liveData.observers.size);
        // The first observer added stays at the head, so registration keeps insertion order.
        assertEquals(observer, liveData.observers.head.key);

        Observer bound = seen::add;
        // An entry bound to a lifecycle is appended at the tail by hand; kind 6 with that observer
        // must neither deliver a value nor replace the entry.
        ObserverEntry entry = new ObserverEntry(bound, new LifecycleObserverBinding(liveData, bound) { });
        liveData.observers.tail.next = entry;
        liveData.observers.tail = entry;
        new DispatchTask(host, 6, bound).run();
        assertEquals(2, seen.size());
        assertEquals(entry, liveData.observers.tail);
    }

    @Test
    public void droppingTheLastOwnerDetachesTheSharedSubscription() {
        ObserverRegistry registry = new ObserverRegistry();
        LifecycleOwnerKey first = () -> null;
        LifecycleOwnerKey second = () -> null;
        registry.owners.addAll(List.of(first, second));
        registry.owner = first;
        registry.subscription = seen::add;
        // Kind 7 drops one owner; while another owner remains, the subscription is kept and
        // nothing reaches it.
        new DispatchTask(registry, 7, first).run();
        assertTrue(seen.isEmpty());
        // Dropping the last owner calls the subscription once, then clears both the subscription
        // and the owner.
        new DispatchTask(registry, 7, second).run();
        assertEquals(1, seen.size());
        assertNull(registry.subscription);
        assertNull(registry.owner);
        // The same owner dropped again leaves the detached registry as it is.
        new DispatchTask(registry, 7, second).run();
        assertEquals(1, seen.size());
    }

    @Test
    public void removedSelectionKeysDropEveryKeyWithTheirId() {
        SelectionHandler handler = new SelectionHandler();
        handler.registry.selections.put(new SelectionKey("a"), 1);
        handler.registry.selections.put(new SelectionKey("a"), 2);
        handler.registry.selections.put(new SelectionKey("b"), 3);
        // Kind 4 removes the entries whose key equals one in the given set, leaving only the value
        // stored under "b".
        new DispatchTask(handler, 4, Set.of(new SelectionKey("a"))).run();
        assertEquals(List.of(3), new ArrayList<>(handler.registry.selections.values()));
    }

    @Test
    public void scanResultsErrorsAndCarDataReachTheirListeners() {
        ResultChannel channel = new ResultChannel();
        // Kind 1 runs before any listener is set; it must not throw, and it records nothing.
        new DispatchTask(channel, 1, new HashMap<>()).run();
        channel.listener = new ScannerListener() {
            public void onResult(Serializable value) {
                seen.add(value);
            }

            public void onError(String code, String message) {
                seen.add(code + ": " + message);
            }
        };
        HashMap<String, Object> barcode = new HashMap<>();
        barcode.put("raw", "590123");
        new DispatchTask(channel, 1, barcode).run();
        // Kind 2 delivers an error, which the listener receives with the code
        // MOBILE_SCANNER_BARCODE_ERROR.
        new DispatchTask(channel, 2, "no camera").run();
        OnCarDataAvailableListener<Object> carListener = seen::add;
        // Kind 11 takes a listener paired with an executor; Runnable::run executes inline, so
        // "speed" is in seen before the assertion.
        new DispatchTask(Map.entry(carListener, (Executor) Runnable::run), 11, "speed").run();
        assertEquals(List.of(barcode, "MOBILE_SCANNER_BARCODE_ERROR: no camera", "speed"), seen);
    }

    @Test
    public void releasingTheCameraPipelineStopsEverythingOnceAndCompletes() throws Exception {
        // Implements both session interfaces so one object can sit in the session state and also
        // be closed; close records itself so its order can be checked.
        class Session implements SessionValue, SessionHandle {
            public void close() {
                seen.add("closed");
            }
        }
        CameraPipeline pipeline = new CameraPipeline();
        pipeline.presence.queue.items.add("request");
        pipeline.presence.idFlow.collecting.set(true);
        pipeline.presence.idFlow.job = cause -> seen.add("cancelled");
        Session session = new Session();
        pipeline.presence.sessionState.value = new CameraSessionState(session);
        ManagedScheduledExecutor executor = new ManagedScheduledExecutor();
        pipeline.executor = executor;
        pipeline.handlerThread = new HandlerThread("camera");
        pipeline.handlerThread.start();
        ResultCallback callback = new ResultCallback();
        callback.future = new CompleterFuture(callback);
        // Kind 9 releases the pipeline: the id flow's job is cancelled before the session is
        // closed, the request queue is emptied, the executor pool is shut down and the callback's
        // future completes.
        new DispatchTask(pipeline, 9, callback).run();
        // The reachability fence keeps session strongly reachable up to this point, so it cannot
        // be collected before it receives close.
        Reference.reachabilityFence(session);
        assertEquals(List.of("cancelled", "closed"), seen);
        assertTrue(pipeline.presence.queue.items.isEmpty());
        assertTrue(executor.pool.isShutdown());
        assertTrue(callback.future.isDone());
        // The handler thread may still be running when run returns, so the test waits up to five
        // seconds before checking that it has ended.
        pipeline.handlerThread.join(5000);
        assertTrue(!pipeline.handlerThread.isAlive());
    }

    /**
     * Builds a 300 by 200 snapshotter whose style has one source with an attribution, and installs
     * the request as the owner's pending request, the callback and the error handler, so the tasks
     * can find it.
     */
    private MapSnapshotter snapshotter(SnapshotRequest request) {
        MapSnapshotter snapshotter = new MapSnapshotter(RuntimeEnvironment.getApplication(), new MapSnapshotter.Options(300, 200)
                .withStyleBuilder(new Style.Builder().fromJson("{\"sources\":{\"osm\":{\"attribution\":\"\u00a9 OSM\"}}}")));
        request.owner.pendingRequest = request;
        snapshotter.callback = request;
        snapshotter.errorHandler = request;
        return snapshotter;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void snapshotGetsTheLogoAndAttributionAndIsAnsweredOnceAsPng() {
        SnapshotRequest request = new SnapshotRequest(new SnapshotRequest.Owner(), result);
        MapSnapshotter snapshotter = snapshotter(request);
        MapSnapshot[] snapshot = new MapSnapshot[1];
        // The start callback only captures the produced snapshot; the test then hands it to kind
        // 27 itself.
        snapshotter.start(shot -> snapshot[0] = shot);
        new DispatchTask(snapshotter, 27, snapshot[0]).run();
        // A late error after success must not answer the result a second time, so seen still holds
        // exactly one entry.
        new DispatchTask(snapshotter, 28, "late").run();
        assertEquals(1, seen.size());
        assertNull(request.owner.pendingRequest);
        byte[] png = (byte[]) seen.get(0);
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(300, image.getWidth());
        // The PNG result is decoded and checked: a pixel near the bottom-left corner has a fixed
        // colour, and the 100 by 20 strip at the bottom-right corner holds at least one non-zero
        // pixel, for the logo and the attribution.
        assertEquals(0xFF1F5FC8, image.getPixel(10, 190));
        int[] corner = new int[100 * 20];
        image.getPixels(corner, 0, 100, 200, 180, 100, 20);
        assertTrue(Arrays.stream(corner).anyMatch(pixel -> pixel != 0));
    }

    @Test
    public void aFailedSnapshotIsReportedOnceAndClearsTheRequest() {
        SnapshotRequest request = new SnapshotRequest(new SnapshotRequest.Owner(), result);
        MapSnapshotter snapshotter = snapshotter(request);
        // Kind 28 reports the failure as SNAPSHOT_ERROR; the second call finds the request already
        // cleared and adds nothing.
        new DispatchTask(snapshotter, 28, "style failed").run();
        new DispatchTask(snapshotter, 28, "again").run();
        assertArrayEquals(new Object[]{"SNAPSHOT_ERROR: style failed"}, seen.toArray());
        assertNull(request.owner.pendingRequest);
        // The snapshotter's callback is cleared as well, so the request is detached from it.
        assertNull(snapshotter.callback);
    }
}
