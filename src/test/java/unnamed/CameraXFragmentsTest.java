/*
 * Robolectric tests for camera helper code. They cover error classification, mode selection from
 * characteristics, rotation math, config options, stream use cases, output value classes, crop
 * regions, a Samsung quirk check, a managed scheduled executor, result forwarding, lifecycle
 * adapters and comparators. metadata builds a Camera2Metadata over fake CameraCharacteristics, and
 * most capability tests start from it. Tests that touch Build fields or the quirk map restore them
 * in finally blocks so later tests see the original values.
 */
package unnamed;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.UseCase.*;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraXFragmentsTest {
    /**
     * Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException at i + 1.
     * The camera id is always "0".
     */
    private static Camera2Metadata metadata(Object... keysAndValues) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = org.robolectric.shadow.api.Shadow.extract(characteristics);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            shadow.set((CameraCharacteristics.Key<Object>) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new Camera2Metadata("0", characteristics);
    }

    @Test
    public void cameraErrorsSortCodesIntoRecoverableAndStateErrorTypes() {
        assertTrue(CameraErrors.isRecoverable(1) && CameraErrors.isRecoverable(6));
        assertFalse(CameraErrors.isRecoverable(3) || CameraErrors.isRecoverable(99));
        // Each row maps an error code to the type fromErrorCode must report. Code 99 has no row
        // and yields null.
        int[][] codeToType = {{1, 2}, {2, 1}, {3, 5}, {4, 3}, {9, 4}, {10, 7}, {13, 6}};
        for (int[] pair : codeToType) {
            assertEquals(pair[1], CameraErrors.fromErrorCode(pair[0]).type);
        }
        assertNull(CameraErrors.fromErrorCode(99));
    }

    @Test
    public void cameraModesPickTheDesiredAeModeThenOnThenOff() {
        Camera2Metadata aeOnly = metadata(CONTROL_AE_AVAILABLE_MODES, new int[]{0, 1, 3});
        // With modes {0, 1, 3}, a requested 3 is present and returned. A requested 2 is missing
        // and falls back to 1.
        assertEquals(3, CameraModes.selectMode(aeOnly, 3));
        assertEquals(1, CameraModes.selectMode(aeOnly, 2));
        // In {0, 2}, neither the requested 4 nor 1 is present, so the result is 0.
        assertEquals(0, CameraModes.selectMode(metadata(CONTROL_AE_AVAILABLE_MODES, new int[]{0, 2}), 4));
        // No AF key is set, yet the AF list still holds 0, while the AWB list lacks 1.
        assertTrue(CameraModes.getAfAvailableModes(aeOnly).contains(0));
        assertFalse(CameraModes.getAwbAvailableModes(aeOnly).contains(1));
    }

    @Test
    public void orientationMapsSurfaceRotationAndCombinesRotations() {
        assertEquals(270, CameraOrientationUtil.surfaceRotationToDegrees(3));
        assertEquals(90, CameraOrientationUtil.surfaceRotationToDegrees(1));
        assertThrows(IllegalArgumentException.class, () -> CameraOrientationUtil.surfaceRotationToDegrees(4));
        // With true the two angles are differenced, 270 and 90 giving 180. With false they are
        // summed modulo 360, so 360 becomes 0.
        assertEquals(180, CameraOrientationUtil.getRelativeImageRotation(270, 90, true));
        assertEquals(0, CameraOrientationUtil.getRelativeImageRotation(270, 90, false));
    }

    @Test
    public void requestOptionsKeepOnlySetCaptureRequestKeys() {
        Option aeMode = CameraRequestOptions.toOption(CaptureRequest.CONTROL_AE_MODE);
        // The option id is a fixed prefix followed by the CaptureRequest key name.
        assertEquals("camera2.captureRequest.option.android.control.aeMode", aeMode.id);
        MutableConfig config = MutableConfig.create();
        config.insert(new Option("other", Object.class, "token"), 5);
        config.insert(aeMode, 1);
        config.insert(CameraRequestOptions.toOption(CaptureRequest.CONTROL_AF_MODE), null);
        // Only the AE option survives: the option with a foreign id is skipped and the AF entry
        // with a null value is left out.
        assertEquals(Collections.singletonMap(CaptureRequest.CONTROL_AE_MODE, 1), CameraRequestOptions.toRequestMap(config));
    }

    @Test
    public void streamUseCaseIsSetOnlyWhenItChanges() {
        MutableConfig config = MutableConfig.create();
        config.insert(CameraStreamUseCases.streamUseCaseKey, 3L);
        // Requesting the use case already stored returns null, meaning no new config. A different
        // value returns a config holding it.
        assertNull(CameraStreamUseCases.applyStreamUseCase(config, 3L));
        assertEquals(4L, CameraStreamUseCases.applyStreamUseCase(config, 4L).config.get(CameraStreamUseCases.streamUseCaseKey));
    }

    private static boolean combination(UseCase useCase, long streamUseCase, UseCase... useCases) {
        return CameraStreamUseCases.isCombinationSupported(useCase, streamUseCase, List.of(useCases));
    }

    @Test
    public void streamUseCaseCombinationsNeedTheMappedUseCases() {
        // Stream sharing with 3L needs both PREVIEW and VIDEO_CAPTURE. Either missing, or
        // IMAGE_CAPTURE in place of VIDEO_CAPTURE, fails.
        assertTrue(combination(STREAM_SHARING, 3L, PREVIEW, VIDEO_CAPTURE));
        assertFalse(combination(STREAM_SHARING, 3L, PREVIEW));
        assertFalse(combination(STREAM_SHARING, 3L, PREVIEW, IMAGE_CAPTURE));
        // IMAGE_ANALYSIS with 1L needs no other use cases, while IMAGE_CAPTURE with 1L is refused.
        assertTrue(combination(IMAGE_ANALYSIS, 1L));
        assertFalse(combination(IMAGE_CAPTURE, 1L));
    }

    @Test
    public void imageCaptureIsForcedOnlyInCaptureModeTwoWithoutProcessing() {
        MutableConfig config = MutableConfig.create();
        assertFalse(CameraStreamUseCases.isImageCaptureForced(config, IMAGE_CAPTURE));
        config.insert(ImageCaptureOptions.CAPTURE_MODE, 2);
        assertTrue(CameraStreamUseCases.isImageCaptureForced(config, IMAGE_CAPTURE));
        assertFalse(CameraStreamUseCases.isImageCaptureForced(config, PREVIEW));
        config.insert(UseCaseConfigOptions.PROCESSING_ENABLED, true);
        // Capture mode 2 forces image capture only for IMAGE_CAPTURE, and a true
        // PROCESSING_ENABLED cancels it.
        assertFalse(CameraStreamUseCases.isImageCaptureForced(config, IMAGE_CAPTURE));
    }

    @Test
    public void outputConfigFactoryPairsPrivWithJpegThenJpegR() {
        List<StreamCombination> combos = OutputConfigFactory.buildOutputConfigs(StreamSize.S720P_16_9, StreamSize.UHD);
        assertEquals(2, combos.size());
        for (int i = 0; i < 2; i++) {
            List<StreamConfigs> configs = combos.get(i).configs;
            // Each combination puts PRIV first, then JPEG in the first combination and JPEG_R in
            // the second. Sizes follow the argument order.
            assertEquals(List.of(StreamFormat.PRIV, i == 0 ? StreamFormat.JPEG : StreamFormat.JPEG_R), List.of(configs.get(0).format, configs.get(1).format));
            assertEquals(List.of(StreamSize.S720P_16_9, StreamSize.UHD), List.of(configs.get(0).size, configs.get(1).size));
        }
        assertEquals(20, ((List) OutputConfigFactory.FIRST_PROFILE.getValue()).size());
    }

    @Test
    public void outputValueClassesCompareTheirFields() {
        OutputConfigurationWrapper postview = new OutputConfigurationWrapper() { };
        // The two maps hold the same entries in opposite insertion order, and the outputs still
        // compare equal. The list order, by contrast, makes them differ.
        LinkedHashMap ab = new LinkedHashMap(Map.of("a", 1)), ba = new LinkedHashMap(Map.of("b", 2));
        ab.put("b", 2);
        ba.put("a", 1);
        OutputConfigurations first = new OutputConfigurations(new ArrayList(List.of(1, 2)), ab, postview, ab);
        OutputConfigurations same = new OutputConfigurations(new ArrayList(List.of(1, 2)), ba, postview, ba);
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        assertNotEquals(first, new OutputConfigurations(new ArrayList(List.of(2, 1)), ab, postview, ab));

        DeferrableSurface surface = new DeferrableSurface() { };
        CameraGraph graph = new CameraGraph() { };
        ConfiguredOutput output = new ConfiguredOutput(3, surface, graph);
        assertEquals(output, new ConfiguredOutput(3, surface, graph));
        // Equality checks the graph instance, so a second anonymous graph with the same stream id
        // and surface differs.
        assertNotEquals(output, new ConfiguredOutput(3, surface, new CameraGraph() { }));
        assertTrue(output.toString().startsWith("ConfiguredOutput(streamId=StreamId(value=3), "));

        List sizes = List.of(new android.util.Size(640, 480));
        BestSizesAndMaxFps best = new BestSizesAndMaxFps(sizes, null, 30, 0, 60);
        assertEquals(best, new BestSizesAndMaxFps(sizes, null, 30, 0, 60));
        // A null second list differs from a non-null one with the same other fields.
        assertNotEquals(best, new BestSizesAndMaxFps(sizes, sizes, 30, 0, 60));
    }

    @Test
    public void sensorCropRegionReadsTheActiveArrayOrFallsBack() {
        Rect array = new Rect(0, 0, 4032, 3024);
        SensorCropRegion region = new SensorCropRegion(new CharacteristicsHolder(metadata(SENSOR_INFO_ACTIVE_ARRAY_SIZE, array)));
        assertEquals(array, region.getActiveArraySize());
        // Without the active-array key the region falls back to a 4000 × 3000 rect at the origin.
        assertEquals(new Rect(0, 0, 4000, 3000), new SensorCropRegion(new CharacteristicsHolder(metadata())).getActiveArraySize());
        // setZoomRatio returns a result that is already completed.
        assertTrue(region.setZoomRatio(2f, new ZoomRequest() { }).isCompleted());
    }

    @Test
    public void samsungCropQuirkMatchesListedModelsWithinTheirSdkRange() {
        int sdk = Build.VERSION.SDK_INT;
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("sm-t1");
        // The map key is upper case while the model is "sm-t1", so the lookup is expected to match
        // across case. The range covers SDK 21 to 26.
        ExtraCroppingQuirk.SAMSUNG_DISTORTION_MODELS_TO_API_LEVEL_MAP.put("SM-T1", new android.util.Range<>(21, 26));
        try {
            assertFalse(SamsungCropQuirk.isSamsungCropQuirkDevice());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 24);
            // At the test's own SDK the check is false. Forcing SDK_INT to 24, inside 21..26,
            // makes it true.
            assertTrue(SamsungCropQuirk.isSamsungCropQuirkDevice());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            ExtraCroppingQuirk.SAMSUNG_DISTORTION_MODELS_TO_API_LEVEL_MAP.remove("SM-T1");
        }
        ShadowBuild.setManufacturer("Google");
        // The manufacturer is Google but the brand is SAMSUNG, and the brand alone is enough once
        // the model is listed.
        ShadowBuild.setBrand("SAMSUNG");
        ShadowBuild.setModel("sm-x1");
        assertFalse(SamsungCropQuirk.isSamsungCropQuirkDevice());
        ExtraCroppingQuirk.SAMSUNG_DISTORTION_MODELS_TO_API_LEVEL_MAP.put("SM-X1", null);
        try {
            // A null range entry is expected to match at any SDK level.
            assertTrue(SamsungCropQuirk.isSamsungCropQuirkDevice());
        } finally {
            ExtraCroppingQuirk.SAMSUNG_DISTORTION_MODELS_TO_API_LEVEL_MAP.remove("SM-X1");
        }
    }

    @Test
    public void videoStabilizationSupportFollowsItsMode() {
        CameraCapabilities previewOnly = new CameraCapabilities(metadata(CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES, new int[]{0, 2}));
        AbstractPolicy preview = new VideoStabilizationFeature(ReleaseStage.PREVIEW);
        assertTrue(preview.isSupported(previewOnly, null));
        // Modes {0, 2} satisfy the PREVIEW stage but not ON. OFF is supported even with no modes
        // listed.
        assertFalse(new VideoStabilizationFeature(ReleaseStage.ON).isSupported(previewOnly, null));
        assertTrue(new VideoStabilizationFeature(ReleaseStage.OFF).isSupported(new CameraCapabilities(metadata()), null));
        assertSame(Policy.VIDEO_STABILIZATION, preview.getFeature());
    }

    @Test
    public void stateAdapterRemapsStateOrdinals() {
        Thread.State[] state = {null};
        StateAdapter adapter = new StateAdapter(new FrameSource() {
            public TagBundle tags() {
                return null;
            }

            public Enum<?> state() {
                return state[0];
            }

            public long timestamp() {
                return 42L;
            }
        });
        // Thread.State ordinals 0..4 (NEW, RUNNABLE, BLOCKED, WAITING, TIMED_WAITING) are expected
        // to map to codes 0, 2, 3, 1, 0.
        int[] codes = {0, 2, 3, 1, 0};
        for (int i = 0; i < codes.length; i++) {
            state[0] = Thread.State.values()[i];
            assertEquals(codes[i], adapter.getStateCode());
        }
        assertEquals(0, adapter.getRotation());
    }

    @Test
    public void planesAndTimestampsHoldTheirValues() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        ByteBufferPlane luma = new ByteBufferPlane(8, buffer);
        ByteBufferPlane chroma = new ByteBufferPlane(buffer, 16);
        // Argument order selects the constructor: (int, buffer) gives one plane, while (buffer,
        // int) gives two planes with the int as row stride.
        assertEquals(1, luma.getPlaneCount());
        assertEquals(2, chroma.getPlaneCount());
        assertEquals(16, chroma.getRowStride());
        assertEquals(new TimestampNs(5), new TimestampNs(5));
        assertEquals("TimestampNs(value=5)", new TimestampNs(5).toString());
    }

    @Test
    public void managedExecutorRecreatesItsPoolAndSizesItByWorkers() throws Exception {
        ManagedScheduledExecutor executor = new ManagedScheduledExecutor();
        assertEquals("done", executor.schedule(() -> "done", 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        executor.shutdown();
        // updatePoolSize after shutdown brings the executor back with a new pool sized to the
        // three ids.
        executor.updatePoolSize(() -> List.of("0", "1", "2"));
        assertFalse(executor.isShutdown());
        assertEquals(3, executor.pool.getCorePoolSize());
        executor.updatePoolSize(Collections::emptyList);
        // An empty id list still leaves a core size of 1.
        assertEquals(1, executor.pool.getCorePoolSize());
        executor.close();
        assertTrue(executor.isTerminated());
    }

    @Test
    public void managedExecutorTasksCanCallItWhileItIsInvokedOrClosed() throws Exception {
        ManagedScheduledExecutor executor = new ManagedScheduledExecutor();
        // A batch task submits follow-up work while invokeAll waits for the batch.
        List<Future<Future<?>>> batch = executor.invokeAll(List.<Callable<Future<?>>>of(() -> executor.submit(() -> { })), 5, TimeUnit.SECONDS);
        // Waits on the follow-up future that the batch task submitted, so submitting during
        // invokeAll must not block.
        batch.get(0).get().get(5, TimeUnit.SECONDS);
        // A running task still calls the executor after close() began waiting for it.
        executor.submit(() -> {
            while (!executor.isShutdown()) {
                Thread.yield();
            }
            Thread.sleep(100);
            return executor.isShutdown();
        });
        Thread closer = new Thread(executor::close);
        closer.start();
        closer.join(5000);
        // close must finish within the 5 s join while that task is still running and calling the
        // executor.
        assertFalse(closer.isAlive());
        assertTrue(executor.isTerminated());
    }

    @Test
    public void resultForwarderWakesItsControllerOrReleasesAReference() throws Exception {
        AtomicInteger processed = new AtomicInteger();
        Controller controller = new Controller(Runnable::run) {
            public void processNext() {
                processed.incrementAndGet();
            }
        };
        // Kind 0 is expected to call processNext on the controller reached through the WeakHolder.
        new ResultForwarder(0, new WeakHolder(controller)).accept(null);
        assertEquals(1, processed.get());

        CloseableRef ref = new CloseableRef();
        List<ScopedResult> passedOn = new ArrayList<>();
        ref.next = passedOn::add;
        ref.refCount = 2;
        ref.closePending = true;
        ScopedResult result = new ScopedResult() { };
        ResultForwarder release = new ResultForwarder(1, ref);
        // Kind 1 forwards each result to ref.next and counts down refCount. With a close pending,
        // ref closes only after the second call takes the count from 2 to 0.
        release.accept(result);
        assertFalse(ref.closed);
        release.accept(result);
        assertTrue(ref.closed);
        assertEquals(List.of(result, result), passedOn);
    }

    @Test
    public void taskRunnableServesDrawExecutorsAndCompletesTasksOnce() throws Exception {
        AtomicInteger draws = new AtomicInteger();
        // Kind 6 calls the wrapped listener's onDraw.
        new TaskRunnable(6, (android.view.ViewTreeObserver.OnDrawListener) draws::incrementAndGet).run();
        assertEquals(1, draws.get());
        AtomicInteger completions = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(1);
        TaskTarget task = new TaskTarget() {
            public void complete() {
                completed = completions.incrementAndGet() > 0;
                done.countDown();
            }
        };
        new TaskRunnable(0, task).run();
        // Completion may happen on another thread, so the latch is awaited before counting.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        new TaskRunnable(1, task).run();
        // Running kind 1 on an already completed task does not complete it again, so the count
        // stays 1.
        assertEquals(1, completions.get());
    }

    @Test
    public void lifecycleAdapterForwardsStartStopAndDestroy() {
        List<String> events = new ArrayList<>();
        LifecycleRegistry[] lifecycle = {null};
        LifecycleOwner owner = () -> lifecycle[0];
        // createUnsafe builds a registry without main-thread checks. The owner lambda reads the
        // array slot so it can return the registry created right after it.
        LifecycleRegistry registry = lifecycle[0] = LifecycleRegistry.createUnsafe(owner);
        DefaultLifecycleObserver callbacks = new DefaultLifecycleObserver() {
            public void onStart(LifecycleOwner o) {
                events.add("start");
            }

            public void onStop(LifecycleOwner o) {
                events.add("stop");
            }

            public void onDestroy(LifecycleOwner o) {
                events.add("destroy");
            }
        };
        registry.addObserver(new LifecycleObserverAdapter(owner, callbacks));
        registry.setCurrentState(Lifecycle.State.RESUMED);
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        // Moving to RESUMED and then to DESTROYED calls the three overridden callbacks in start,
        // stop, destroy order.
        assertEquals(List.of("start", "stop", "destroy"), events);
    }

    @Test
    public void valueHolderReadsTheCurrentSession() {
        SessionValue session = new SessionValue() { };
        ProviderSlot slot = new ProviderSlot();
        ValueHolder holder = new ValueHolder(slot);
        // The holder reads the slot on each call. With the slot still empty, resolveValue throws
        // NullPointerException.
        assertThrows(NullPointerException.class, holder::resolveValue);
        slot.value = new CameraSessionState(session);
        assertSame(session, holder.resolveValue());
    }

    @Test
    public void configBuilderCopiesPrioritiesAndFreezesOnBuild() {
        Option option = new Option("id", Integer.class, null);
        MutableConfig source = MutableConfig.create();
        source.put(option, AttributeEntry.REQUIRED, 7);
        AttributeSetBuilder builder = new AttributeSetBuilder(0);
        builder.copyFrom(source);
        ConfigUpdate built = builder.build();
        // build returns a snapshot, so a later insert into the builder's map does not change the
        // built config's value or priority.
        builder.map.insert(option, 8);
        assertEquals(7, built.config.get(option));
        assertEquals(AttributeEntry.REQUIRED, built.config.getEntry(option));
        // After build, attributes() throws NullPointerException.
        assertThrows(NullPointerException.class, builder::attributes);
    }

    @Test
    public void tagKeysAreRegisteredByName() {
        assertEquals("camerax.tag_bundle", CameraTagKeys.TAG_BUNDLE.name);
        // Keys are looked up by name in the shared registry and come back as the same instance.
        assertSame(CameraTagKeys.USE_CASE_STATE_KEY, TagKey.registry.get("use_case_camera_state.tag"));
    }

    @Test
    public void closeActionClosesItsResource() throws Exception {
        AtomicInteger closed = new AtomicInteger();
        CloseableResource resource = closed::incrementAndGet;
        // The call with a null resource counts no close. The call with a resource closes it
        // exactly once.
        new CloseAction(null, null, 0).onComplete(null);
        new CloseAction(null, resource, 1).onComplete(null);
        assertEquals(1, closed.get());
    }

    @Test
    public void delegatingFutureCompletesThroughItsCompleter() throws Exception {
        DelegatingFuture future = new DelegatingFuture();
        // Completing through the future's listener supplies the value get() returns.
        future.listener.complete("value");
        assertEquals("value", future.get());
        // Cancelling a wrapper around another future reports success and marks the wrapper
        // cancelled.
        DelegatingFuture wrapper = new DelegatingFuture(new DelegatingFuture());
        assertTrue(wrapper.cancel(true));
        assertTrue(wrapper.isCancelled());
    }

    @Test
    public void surfaceEventTaskSendsTheEventOfItsKind() {
        List<Integer> codes = new ArrayList<>();
        ConsumerCallback callback = event -> codes.add(((SurfaceEvent) event).code);
        for (int kind : new int[]{0, 1, 7}) {
            new SurfaceEventTask(callback, null, kind).run();
        }
        // Kinds 0, 1 and 7 are expected to send events with codes 2, 3 and 4, in that order.
        assertEquals(List.of(2, 3, 4), codes);
    }

    @Test
    public void switchComparatorsBreakTiesByDistanceAndRankRatiosAndItemSets() {
        Map<String, Object> near = Map.of("distance", 1.0);
        Map<String, Object> far = Map.of("distance", 5.0);
        // The wrapped comparator calls everything equal, so the tie is broken by distance and 1.0
        // sorts before 5.0.
        SwitchComparator byRankThenDistance = new SwitchComparator(1, (java.util.Comparator) (a, b) -> 0);
        assertTrue(byRankThenDistance.compare(near, far) < 0);

        SwitchComparator byAspect = new SwitchComparator(2, new android.util.Rational(16, 9));
        List<android.util.Rational> ratios = new ArrayList<>(List.of(new android.util.Rational(4, 3), new android.util.Rational(16, 9)));
        // Ratios closest to the target 16:9 sort first.
        ratios.sort(byAspect);
        assertEquals(new android.util.Rational(16, 9), ratios.get(0));

        Item first = new Item() { };
        Item second = new Item() { };
        SwitchComparator byOrder = new SwitchComparator(3, new ClassDescriptorHolder(List.of(first, second)));
        // Item sets are ranked by the given item order, and {second} sorts after {second, first}.
        assertTrue(byOrder.compare(new ItemSet(List.of(second)), new ItemSet(List.of(second, first))) > 0);
        // Comparing an empty item set throws.
        assertThrows(RuntimeException.class, () -> byOrder.compare(new ItemSet(List.of()), new ItemSet(List.of(first))));
    }
}
