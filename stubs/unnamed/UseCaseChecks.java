// Stand-in for CameraX's use case checks (CameraX is not served).
package unnamed;

public final class UseCaseChecks {
    private UseCaseChecks() {
    }

    public static boolean isVideoCapture(CameraUseCase useCase) {
        return useCase.captureType == UseCase.VIDEO_CAPTURE;
    }
}
