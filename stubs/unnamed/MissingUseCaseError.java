// Stand-in for CameraX's feature group error of a missing use case (CameraX is not served).
package unnamed;

public final class MissingUseCaseError {
    public final String requiredUseCases;
    public final AbstractPolicy feature;

    public MissingUseCaseError(String requiredUseCases, AbstractPolicy feature) {
        this.requiredUseCases = requiredUseCases;
        this.feature = feature;
    }
}
