// Stand-in for CameraX's ImageCapture (CameraX is not served).
package unnamed;

public final class ImageCaptureUseCase extends CameraUseCase {
    public ImageCaptureUseCase() {
        super(UseCase.IMAGE_CAPTURE);
    }
}
