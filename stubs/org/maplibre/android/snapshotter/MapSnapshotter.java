// Stand-in for MapLibre Native (org.maplibre.android.snapshotter.MapSnapshotter): its renderer cannot load on the JVM.
package org.maplibre.android.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.maps.Style;

/**
 * Takes still images of a style. Without the renderer the image is a blank bitmap of the requested
 * size; the attributions come from the style's sources.
 */
public class MapSnapshotter {
    private final Options options;

    // Private in the library; the app's inlined logo and attribution drawing reads them: the
    // context, the pending snapshot callback and error handler, and the attribution view.
    public final Context context;
    public Object callback;
    public Object errorHandler;

    public MapSnapshotter(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    /** The attributions as a measured single-line text at 10sp times scale; the short text is the first one alone. */
    public TextView createTextView(MapSnapshot snapshot, boolean shortText, float scale) {
        String[] attributions = snapshot.getAttributions();
        TextView view = new TextView(context);
        view.setSingleLine(true);
        view.setTextSize(10 * scale);
        view.setText(Html.fromHtml(shortText && attributions.length > 0 ? attributions[0] : String.join(" ", attributions), Html.FROM_HTML_MODE_LEGACY));
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    public void start(SnapshotReadyCallback callback) {
        start(callback, null);
    }

    public void start(SnapshotReadyCallback callback, ErrorHandler errorHandler) {
        List<String> attributions = new ArrayList<>();
        try {
            String json = options.styleBuilder != null ? options.styleBuilder.getJson() : null;
            JSONObject sources = json != null ? new JSONObject(json).optJSONObject("sources") : null;
            for (Iterator<String> ids = sources != null ? sources.keys() : attributions.iterator(); ids.hasNext(); ) {
                String attribution = sources.getJSONObject(ids.next()).optString("attribution");
                if (!attribution.isEmpty() && !attributions.contains(attribution)) {
                    attributions.add(attribution);
                }
            }
        } catch (JSONException e) {
            // Without a handler the error is dropped and the callback is never called.
            if (errorHandler != null) {
                errorHandler.onError(e.getMessage());
            }
            return;
        }
        // The callback runs before start returns; MapLibre delivers the snapshot later on the main
        // thread.
        Bitmap bitmap = Bitmap.createBitmap(options.width, options.height, Bitmap.Config.ARGB_8888);
        callback.onSnapshotReady(new MapSnapshot(bitmap, attributions.toArray(new String[0]), true));
    }

    /** The size and style of the snapshots. */
    public static class Options {
        final int width;
        final int height;
        Style.Builder styleBuilder;

        public Options(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Options withStyleBuilder(Style.Builder builder) {
            styleBuilder = builder;
            return this;
        }
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public interface ErrorHandler {
        void onError(String error);
    }
}
