/*
 * Robolectric tests for a spread of small helpers. They cover parcel readers and writers, value
 * types, an immutable collection, saved view state, window-layout conversion, platform wrappers, a
 * TLS ALPN provider and a draw-deferred executor. They also cover a framed connection layer whose
 * tasks and stream sinks write into the byte stream wire. Connection tests compare the hex of wire
 * with expected frames, or check byte counts and error codes. JUnit builds a new instance per test
 * method, so wire and connection start empty in each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarDisplayFeature;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import com.google.android.gms.common.ConnectionResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AndroidxMiscFragmentsTest {
    private final ByteArrayOutputStream wire = new ByteArrayOutputStream();
    /**
     * Runnable::run as the executor runs any handed-over work on the calling thread.
     */
    private final ConnectionState connection = new ConnectionState("conn", wire, Runnable::run);

    /**
     * Renders each byte as two lowercase hex digits. With %02x a negative byte such as -1 is
     * formatted as "ff", not as a sign-extended value.
     */
    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /**
     * Rewinds to position 0 after writing so that a CREATOR reads from the first byte. Without the
     * rewind, reading would start at the end of the data.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void safeParcelablesRoundTripAndSkipUnknownFields() {
        IntStringPair pair = IntStringPair.CREATOR.createFromParcel(written(new IntStringPair(404, "x")));
        assertEquals(new IntStringPair(404, "x"), pair);
        assertEquals("404:x", pair.toString());
        // A null label survives the round trip as null.
        assertNull(IntStringPair.CREATOR.createFromParcel(written(new IntStringPair(1, null))).label);

        Parcel parcel = Parcel.obtain();
        // Fields go in as ids 9, 2, then 1. The result shows id 1 read as code and id 2 as message
        // regardless of order, while id 9 is passed over.
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 9, 77);
        ParcelWriter.writeString(parcel, 2, "busy");
        ParcelWriter.writeInt(parcel, 1, 5);
        // finishHeader closes the header opened at the position beginHeader returned, once all
        // fields are written.
        ParcelWriter.finishHeader(header, parcel);
        parcel.setDataPosition(0);
        StatusParcelable status = StatusParcelable.CREATOR.createFromParcel(parcel);
        assertEquals(5, status.code);
        assertEquals("busy", status.message);
        // Writing the parsed status again and reading it back keeps the message, so writeToParcel
        // emits the field the reader takes.
        StatusParcelable again = StatusParcelable.CREATOR.createFromParcel(written(status));
        assertEquals("busy", again.message);
    }

    @Test
    public void resolvableExceptionNeedsAFailureWithAResolution() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        ConnectionResult result = new ConnectionResult(4, intent);
        assertSame(result, new ResolvableConnectionException(result).connectionResult);
        // A failure code with no resolution PendingIntent is rejected, and so is code 0, which
        // ConnectionResult treats as success, even when it carries an intent.
        assertThrows(IllegalArgumentException.class, () -> new ResolvableConnectionException(new ConnectionResult(4)));
        assertThrows(IllegalArgumentException.class, () -> new ResolvableConnectionException(new ConnectionResult(0, intent)));
    }

    @Test
    public void valueTypesCompareByContent() {
        // A key built from null compares equal to StringKey.EMPTY.
        assertEquals(new StringKey(null), StringKey.EMPTY);
        assertEquals(new StringKey("a").hashCode(), new StringKey("a").hashCode());
        assertFalse(new StringKey("a").equals(StringKey.EMPTY));
        // Swapped pairs share a hash code yet are unequal, so the hash ignores order while equals
        // does not.
        assertEquals(new Pair("a", "b").hashCode(), new Pair("b", "a").hashCode());
        assertFalse(new Pair("a", "b").equals(new Pair("b", "a")));
        assertEquals(64, Base64Tables.standardAlphabet.length);
        assertEquals('/', Base64Tables.standardAlphabet[63]);
    }

    @Test
    public void immutableCollectionFillsOrReplacesTheGivenArray() {
        // toArray is expected to copy through fillArray. fillArrayAlt writes nothing, yet the
        // expected contents hold both values.
        ImmutableCollection items = new ImmutableCollection(0) {
            final Object[] values = {"a", "b"};

            @Override public int size() { return 2; }
            @Override public java.util.Iterator iterator() { return Arrays.asList(values).iterator(); }
            @Override public int fillArray(Object[] array) { System.arraycopy(values, 0, array, 0, 2); return 2; }
            @Override public int fillArrayAlt(Object[] dst) { return 0; }
        };
        String[] big = {"x", "x", "x", "x"};
        // An array longer than size() is reused. Index 2, right after the last element, is set to
        // null and index 3 keeps "x", as the Collection.toArray contract requires.
        assertSame(big, items.toArray(big));
        assertArrayEquals(new Object[] {"a", "b", null, "x"}, big);
        // A too-short String[] is replaced by a new array of the same runtime type, String[]
        // rather than Object[].
        Object[] grown = items.toArray(new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertThrows(UnsupportedOperationException.class, () -> items.add("c"));
    }

    @Test
    public void viewStateRestoresOnlyTheEmptyState() {
        // Passing EMPTY_STATE as the super state leaves superState null.
        assertNull(new EmptyStateHolder(ViewState.EMPTY_STATE).superState);
        assertSame(ViewState.EMPTY_STATE, ViewState.CREATOR.createFromParcel(written(ViewState.EMPTY_STATE)));
        Parcel withSuper = Parcel.obtain();
        withSuper.writeParcelable(new IntStringPair(1, "s"), 0);
        withSuper.setDataPosition(0);
        // A parcel holding a real super state is refused by the class-loader overload with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ((StateCreator) ViewState.CREATOR).createFromParcel(withSuper, getClass().getClassLoader()));
        assertThrows(IllegalArgumentException.class, () -> new EmptyStateHolder(null));
    }

    /**
     * Gives the tests above a concrete ViewState so its constructor can be called.
     */
    private static final class EmptyStateHolder extends ViewState {
        EmptyStateHolder(android.os.Parcelable superState) {
            super(superState);
        }
    }

    @Test
    public void sidecarReadsSafePostureAndFeatures() {
        SidecarDeviceState state = new SidecarDeviceState();
        SidecarCompat.setPosture(state, 3);
        assertEquals(3, SidecarCompat.getSafePosture(state));
        SidecarCompat.setPosture(state, 7);
        // Posture 3 is returned as is, while 7 comes back as 0.
        assertEquals(0, SidecarCompat.getSafePosture(state));
        // A layout info with no features yields an empty list, not null.
        assertTrue(SidecarCompat.getDisplayFeatures(new SidecarWindowLayoutInfo()).isEmpty());

        SidecarDisplayFeature hinge = new SidecarDisplayFeature();
        // A zero-width, 200-high rect passes the filter, while a default all-zero rect is dropped.
        hinge.getRect().set(0, 0, 0, 200);
        assertEquals(true, NonEmptyFeatureFilter.INSTANCE.apply(hinge));
        assertEquals(false, NonEmptyFeatureFilter.INSTANCE.apply(new SidecarDisplayFeature()));
    }

    @Test
    public void windowLayoutAdapterConvertsAndReplaysTheLatestLayout() {
        WindowLayoutAdapter adapter = new WindowLayoutAdapter(RuntimeEnvironment.getApplication());
        List<Object> seen = new ArrayList<>();
        adapter.addListener(seen::add);
        // A listener added before any layout arrives receives nothing.
        assertTrue(seen.isEmpty());
        DisplayFeature fold = () -> new Rect(0, 100, 300, 100);
        DisplayFeature empty = () -> new Rect();
        DisplayFeature outside = () -> new Rect(0, 100000, 300, 100000);
        // Of the three features, the empty rect and the rect at y 100000, far outside the window,
        // are dropped. Only fold reaches the converted LayoutInfo.
        adapter.accept(new WindowLayoutInfo(Arrays.asList(fold, empty, outside)));
        assertEquals(Arrays.asList(fold), ((LayoutInfo) seen.get(0)).displayFeatures);
        List<Object> late = new ArrayList<>();
        adapter.addListener(late::add);
        // A listener added later is handed the same LayoutInfo instance at once, not a new
        // conversion.
        assertSame(seen.get(0), late.get(0));
    }

    @Test
    public void activityCreatedListenerAttachesLifecycleReporting() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Creating the activity is expected to add a fragment with the lifecycle report tag to its
        // framework fragment manager.
        new ActivityCreatedListener().onActivityCreated(activity, null);
        assertNotNull(activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"));
    }

    @Test
    public void platformWrappersReachTheFramework() {
        View view = new View(RuntimeEnvironment.getApplication());
        TooltipHelper.setTooltipText(view, "Zoom");
        assertEquals("Zoom", view.getTooltipText());
        List<String> ran = new ArrayList<>();
        // The async handler only runs the posted task once the main looper is idled.
        HandlerFactory.createAsync(Looper.getMainLooper()).post(() -> ran.add("run"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("run"), ran);
        assertNull(new SystemFontResolver().resolveFont(new FontQuery(Uri.parse("https://fonts/x"), "")));
        TypefaceCreator creator = new TypefaceCreator();
        android.graphics.FontFamily family = new android.graphics.FontFamily();
        // The family is frozen before it is handed to the creator.
        family.freeze();
        assertNotNull(creator.createTypeface(family));
    }

    @Test
    public void connectionWriteTaskAcksPingsAndFailsTheConnectionOnIoError() {
        new ConnectionWriteTask(connection, 7, 9).invoke();
        // The ack is one 17-byte frame: a 9-byte header followed by 7 and 9 as 4-byte big-endian
        // ints.
        assertEquals("000008060100000000" + "00000007" + "00000009", hex(wire.toByteArray()));

        ConnectionState broken = new ConnectionState("broken", new OutputStream() {
            @Override public void write(int b) throws IOException { throw new IOException("reset"); }
        }, Runnable::run);
        StreamHandle stream = new StreamHandle(broken, 3, false);
        // Every write to the broken stream throws. The task turns that IOException into a
        // connection shutdown with PROTOCOL_ERROR instead of letting it escape.
        new ConnectionWriteTask(broken, 1, 2).invoke();
        assertEquals(ErrorCode.PROTOCOL_ERROR, broken.shutdownCode);
        // Stream 3, opened on the broken connection, ends up with the same code, so failing the
        // connection reaches its open streams.
        assertEquals(ErrorCode.PROTOCOL_ERROR, stream.getErrorCode());
    }

    @Test
    public void streamCancelTaskResetsPushStreams() {
        connection.currentPushRequests.addAll(Arrays.asList(2, 4));
        new StreamCancelTask(connection, 2, null, false).invoke();
        new StreamCancelTask(connection, 4, null, 1).invoke();
        // Only the first task writes: one 13-byte frame, a header plus a 4-byte code, for push id
        // 2. The second task, given 1 instead of false, adds nothing to wire, yet both ids leave
        // currentPushRequests.
        assertEquals("000004030000000002" + "00000008", hex(wire.toByteArray()));
        assertTrue(connection.currentPushRequests.isEmpty());
    }

    @Test
    public void streamWriterSplitsDataIntoFramesAndEndsTheStream() {
        StreamHandle stream = new StreamHandle(connection, 5, false);
        Buffer source = new Buffer();
        source.write(new byte[20000]);
        stream.sink.write(20000, source);
        stream.sink.close();
        byte[] out = wire.toByteArray();
        // 20000 bytes split into payloads of 16384 and 3616 bytes, each behind a 9-byte header.
        // Closing adds one empty 9-byte frame.
        assertEquals(9 + 16384 + 9 + 3616 + 9, out.length);
        assertEquals("004000000000000005", hex(Arrays.copyOfRange(out, 0, 9)));
        // Offset 16393 is 9 + 16384, where the second frame's header starts.
        assertEquals("000e20000000000005", hex(Arrays.copyOfRange(out, 16393, 16402)));
        assertEquals("000000000100000005", hex(Arrays.copyOfRange(out, out.length - 9, out.length)));
        // Closing the sink removes stream 5 from the connection's stream table.
        assertFalse(connection.streams.containsKey(5));
    }

    @Test
    public void streamWriterSendsOnlyTheWindowAndFailsOnceReset() throws Exception {
        StreamHandle stream = new StreamHandle(connection, 1, false);
        // Limits the stream to 100 sendable bytes, so 50 of the 150 written bytes must wait.
        stream.writeBytesMaximum = 100;
        Buffer source = new Buffer();
        source.write(new byte[150]);
        stream.sink.write(150, source);
        Throwable[] failure = new Throwable[1];
        // flush blocks while bytes are left beyond the window, so it runs on its own thread and
        // records any failure for the main thread to check.
        Thread flusher = new Thread(() -> {
            try {
                stream.sink.flush();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        flusher.start();
        // Polls for up to 500 × 10 ms, about 5 s, until the 109 bytes of one capped frame appear.
        for (int i = 0; i < 500 && wire.size() < 109; i++) {
            Thread.sleep(10);
        }
        assertEquals(9 + 100, wire.size());
        // Resetting the stream wakes the blocked flush, which fails with an IOException that names
        // the error code.
        stream.closeLater(ErrorCode.CANCEL);
        flusher.join(5000);
        assertTrue(failure[0] instanceof IOException);
        assertEquals("stream was reset: CANCEL", failure[0].getMessage());
    }

    @Test
    public void pingTimeoutCancelsTheStreamAndSendsOneDegradedPing() {
        StreamHandle stream = new StreamHandle(connection, 3, false);
        stream.timeout.sendPing();
        stream.timeout.sendPing();
        // The first timeout cancels the stream. The second must not send a second ping, so
        // pingsSent stays 1.
        assertEquals(ErrorCode.CANCEL, stream.getErrorCode());
        assertEquals(1, connection.pingsSent);
        // wire holds the 13-byte cancel frame first, then a 17-byte ping frame carrying 2 and 0.
        assertEquals("000004030000000003" + "00000008" + "000008060000000000" + "00000002" + "00000000", hex(wire.toByteArray()));
        stream.timeout.enter();
        // Checking right after enter() does not throw, since no deadline has passed yet.
        stream.timeout.checkTimeout();
        assertEquals("timeout", stream.timeout.newTimeoutException(null).getMessage());
    }

    @Test
    public void alpnProviderOffersProtocolsOnBouncyCastleSocketsOnly() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", new BouncyCastleJsseProvider());
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        BouncyCastleAlpnProvider provider = new BouncyCastleAlpnProvider();
        assertTrue(provider.isSupported());
        assertTrue(provider.matchesSocket(socket));
        // "http/1.0" is dropped and the remaining protocols keep their order.
        provider.configureTlsExtensions(socket, "example.org", Arrays.asList("http/1.0", "h2", "http/1.1"));
        assertArrayEquals(new String[] {"h2", "http/1.1"}, ((BCSSLSocket) socket).getParameters().getApplicationProtocols());
        // No handshake has run, so no protocol has been selected yet.
        assertNull(provider.getSelectedProtocol(socket));
        // A socket from the platform's default TLS context is not a Bouncy Castle socket and is
        // not matched.
        assertFalse(provider.matchesSocket((SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket()));
    }

    @Test
    public void drawDeferredExecutorRunsTheLatestTaskOnTheNextDrawOrFrame() {
        OwnerActivity activity = Robolectric.buildActivity(OwnerActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        List<String> ran = new ArrayList<>();
        DrawDeferredExecutor executor = new DrawDeferredExecutor(activity);
        executor.attachListener(decor);
        executor.execute(() -> ran.add("replaced"));
        executor.execute(() -> ran.add("latest"));
        // Tasks wait for a draw, and a second execute replaces the pending task. Only "latest"
        // runs on the dispatched draw.
        assertTrue(ran.isEmpty());
        decor.getViewTreeObserver().dispatchOnDraw();
        assertEquals(Arrays.asList("latest"), ran);

        // Without a draw listener the task waits for the next animation frame.
        new DrawDeferredExecutor(activity).execute(() -> ran.add("frame"));
        // Advancing the main looper 100 ms lets a frame callback fire and run the task.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(Arrays.asList("latest", "frame"), ran);
    }
}
