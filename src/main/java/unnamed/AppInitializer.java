package unnamed;

import android.content.Context;

import org.maplibre.android.MapLibre;

/** Start-up of the app's car process: the map library is set up before any car map is drawn. */
public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public final void initialize(Context context) {
        // Result discarded; the call is made for its side effect of setting up the shared
        // instance.
        MapLibre.getInstance(context);
    }
}
