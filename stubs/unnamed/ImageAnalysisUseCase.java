// Stand-in for CameraX's ImageAnalysis (CameraX is not served).
package unnamed;

public final class ImageAnalysisUseCase extends CameraUseCase {
    public ImageAnalysisUseCase() {
        super(UseCase.IMAGE_ANALYSIS);
    }
}
