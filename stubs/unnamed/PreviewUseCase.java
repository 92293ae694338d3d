// Stand-in for CameraX's Preview (CameraX is not served).
package unnamed;

public final class PreviewUseCase extends CameraUseCase {
    public PreviewUseCase() {
        super(UseCase.PREVIEW);
    }
}
