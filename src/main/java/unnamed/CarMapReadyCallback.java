package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.OnMapReadyCallback;
import org.maplibre.android.maps.Style;

/**
 * Sets up the car map once it is ready: reads the base style from the style URL off the main
 * thread, turns it into the navigation style for the current snapshot, adds the images (name to
 * Bitmap) and pushes the first frame. A style that cannot be read leaves the map blank.
 */
public final class CarMapReadyCallback implements OnMapReadyCallback {
    public final CarMapView view;
    public final String styleUrl;
    public final LinkedHashMap images;

    public CarMapReadyCallback(CarMapView view, int height, String styleUrl, LinkedHashMap images) {
        this.view = view;
        this.styleUrl = styleUrl;
        this.images = images;
    }

    @Override
    public void onMapReady(MapLibreMap map) {
        // Stored before the style loads, so the view has the map even if the style read fails.
        view.map = map;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A plain thread keeps the blocking read off the main thread, where Android rejects
        // network access.
        new Thread(() -> {
            String baseStyle;
            try (InputStream in = new URL(styleUrl).openStream()) {
                baseStyle = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                Log.w("CarMapView", "Cannot read map style " + styleUrl, e);
                // On failure no style is set, so the map stays blank and no frame is pushed.
                return;
            }
            // Goes back to the main thread to set the map's style.
            mainHandler.post(() -> loadStyle(map, baseStyle));
        }, "car-map-style").start();
    }

    public void loadStyle(MapLibreMap map, String baseStyle) {
        // The view may have closed while the style was being read.
        if (view.closed) {
            return;
        }
        NavigationSnapshot snapshot = view.snapshot;
        // As NavigationMapScreen.isDarkMode: without "dark" or "light", the night mode of the car display decides.
        boolean dark = snapshot.themeMode.equals("dark") || !snapshot.themeMode.equals("light")
                && (view.presentation.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        String json = MapStyleBuilder.buildStyle(baseStyle, snapshot, styleUrl, dark);
        map.setStyle(new Style.Builder().fromJson(json), style -> {
            // Images are added before view.style is set, so the first update can use them.
            for (Map.Entry<?, ?> image : ((Map<?, ?>) images).entrySet()) {
                style.addImage((String) image.getKey(), (Bitmap) image.getValue());
            }
            view.style = style;
            // Reads the view's latest state, not the state it held when the read started.
            view.update(view.snapshot, view.camera, view.viewport, view.followMode);
        });
    }
}
