// Stand-in for CameraX's use case config options (CameraX is not served).
package unnamed;

public final class UseCaseConfigOptions {
    public static final Option PROCESSING_ENABLED = new Option("camerax.core.useCase.processingEnabled", Boolean.class, null);

    private UseCaseConfigOptions() {
    }
}
