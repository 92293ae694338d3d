package unnamed;

import android.view.Surface;

/** A surface Flutter renders into, with its texture id and size. */
public interface SurfaceSource {
    /**
     * The id by which Flutter's texture registry refers to this surface.
     */
    long getId();

    Surface getSurface();

    int getWidth();

    int getHeight();

    void setSurfaceSize(int width, int height);

    void scheduleFrame();
}
