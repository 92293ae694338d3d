// Stand-in for CameraX's UseCase (CameraX is not served): what it captures.
package unnamed;

public abstract class CameraUseCase {
    public final UseCase captureType;

    protected CameraUseCase(UseCase captureType) {
        this.captureType = captureType;
    }
}
