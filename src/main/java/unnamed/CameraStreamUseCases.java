/*
 * Decides which use cases a camera2 stream use case can serve, using two lookup tables keyed by
 * stream use case constants that are filled only on API 33 and above. applyStreamUseCase writes a
 * chosen value into a config. isCombinationSupported checks use cases against the tables, and
 * isImageCaptureForced reads the processing and capture mode options.
 */
package unnamed;

import android.hardware.camera2.CameraMetadata;
import android.os.Build;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraStreamUseCases {

    /**
     * Config key for the stream use case, typed long; applyStreamUseCase both compares against it
     * and writes it.
     */
    public static final Option streamUseCaseKey = new Option("camera2.streamSpec.streamUseCase", long.class, null);

    public static final UseCaseMap singleUseCasesByTarget;
    /**
     * Table for stream sharing, where the whole group of shared use cases must match a target's
     * set exactly.
     */
    public static final UseCaseMap sharedUseCasesByTarget;

    static {
        UseCaseMap singleByTarget = new UseCaseMap();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The preview-video-still and preview targets accept the same three single use cases,
            // so either one serves preview, metering or analysis.
            singleByTarget.put((long) CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_PREVIEW_VIDEO_STILL, SetsKt.setOf(new UseCase[]{UseCase.PREVIEW, UseCase.METERING_REPEATING, UseCase.IMAGE_ANALYSIS}));
            singleByTarget.put((long) CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_PREVIEW, SetsKt.setOf(new UseCase[]{UseCase.PREVIEW, UseCase.METERING_REPEATING, UseCase.IMAGE_ANALYSIS}));
            singleByTarget.put((long) CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_STILL_CAPTURE, Collections.singleton(UseCase.IMAGE_CAPTURE));
            singleByTarget.put((long) CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_VIDEO_RECORD, Collections.singleton(UseCase.VIDEO_CAPTURE));
        }
        singleUseCasesByTarget = singleByTarget.build();

        UseCaseMap sharedByTarget = new UseCaseMap();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sharedByTarget.put((long) CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_PREVIEW_VIDEO_STILL, SetsKt.setOf(new UseCase[]{UseCase.PREVIEW, UseCase.IMAGE_CAPTURE, UseCase.VIDEO_CAPTURE}));
            sharedByTarget.put((long) CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_VIDEO_RECORD, SetsKt.setOf(new UseCase[]{UseCase.PREVIEW, UseCase.VIDEO_CAPTURE}));
        }
        sharedUseCasesByTarget = sharedByTarget.build();
    }

    /**
     * Returns null when the key already holds an equal value; Intrinsics.areEqual is null-safe, so
     * a stored null equals a requested null. Otherwise it copies the config and inserts the value.
     * Example: stored 3 and requested 3 gives null, while requested 4 gives an update holding 4.
     */
    public static ConfigUpdate applyStreamUseCase(Config config, Long streamUseCase) {
        if (config.contains(streamUseCaseKey)) {
            if (Intrinsics.areEqual(config.get(streamUseCaseKey), streamUseCase)) {
                return null;
            }
        }
        MutableConfig insert = MutableConfig.from(config);
        insert.insert(streamUseCaseKey, streamUseCase);
        return new ConfigUpdate(insert);
    }

    /**
     * Returns false below API 33 or for a target missing from the table. For STREAM_SHARING the
     * list must match the target's set in size and membership: for the video-record target,
     * [PREVIEW, VIDEO_CAPTURE] passes, [PREVIEW] fails on size, and [PREVIEW, PREVIEW] passes. Any
     * other use case ignores the list and only tests its own membership.
     */
    public static boolean isCombinationSupported(UseCase useCase, long streamUseCase, List useCases) {
        boolean shouldSupport = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Set useCasesForTarget;
            if (useCase == UseCase.STREAM_SHARING) {
                if (!sharedUseCasesByTarget.containsKey(streamUseCase)) {
                        return shouldSupport;
                }
                useCasesForTarget = Objects.requireNonNull(sharedUseCasesByTarget.get(streamUseCase));
                if (useCases.size() != useCasesForTarget.size()) {
                        return shouldSupport;
                }
                Iterator it = useCases.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return true;
                    }
                    if (!useCasesForTarget.contains(it.next())) {
                        return shouldSupport;
                    }
                }
            } else if (!singleUseCasesByTarget.containsKey(streamUseCase)) {
                return shouldSupport;
            } else {
                useCasesForTarget = Objects.requireNonNull(singleUseCasesByTarget.get(streamUseCase));
                return useCasesForTarget.contains(useCase);
            }
        }
        return shouldSupport;
    }

    /**
     * True only when processing is off, a capture mode is set, the use case is IMAGE_CAPTURE and
     * the mode equals 2. An absent processing option counts as off, and an absent mode gives
     * false.
     */
    public static boolean isImageCaptureForced(Config config, UseCase useCase) {
        if (!((Boolean) config.retrieve(UseCaseConfigOptions.PROCESSING_ENABLED, Boolean.FALSE)).booleanValue()) {
            Option option = ImageCaptureOptions.CAPTURE_MODE;
            if (config.contains(option)) {
                boolean shouldForce = false;
                // requireNonNull throws if the mode key is present but holds null.
                int captureMode = ((Number) Objects.requireNonNull(config.get(option))).intValue();
                switch (useCase) {
                    case IMAGE_CAPTURE:
                        if (captureMode == 2) {
                            shouldForce = true;
                            break;
                        }
                        break;
                    default:
                        break;
                }
                return shouldForce;
            }
        }
        return false;
    }
}
