// Stand-in for the Flutter embedding (io.flutter), not the real engine: the host supplies textures.
package io.flutter.view;

import android.view.Surface;

/** Texture types the engine hands to plugins. */
public interface TextureRegistry {
    interface TextureEntry {
        long id();

        void release();
    }

    interface SurfaceProducer extends TextureEntry {
        void setSize(int width, int height);

        int getWidth();

        int getHeight();

        Surface getSurface();

        void scheduleFrame();
    }
}
