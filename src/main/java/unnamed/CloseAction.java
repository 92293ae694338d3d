/*
 * Closes a held resource when a completion callback fires; the type code given at construction
 * decides whether a null resource is tolerated.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class CloseAction implements CompletionListener {
    public final int type;
    public final CloseableResource resource;

    public CloseAction(CloseableResource ignored, CloseableResource resource, int type) {
        this.type = type;
        this.resource = resource;
    }

    @Override
    public final void onComplete(ResultCallback completer) throws Exception {
        int i = ImageProcessingUtil.sImageCount;
        AutoCloseable autoCloseable = this.resource;
        // Type 0 skips a null resource, while any other type calls close directly, so a null
        // resource there throws NullPointerException.
        switch (this.type) {
            case 0:
                if (autoCloseable != null) {
                    autoCloseable.close();
                    return;
                }
                return;
            default:
                autoCloseable.close();
                return;
        }
    }
}
