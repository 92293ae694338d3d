// Stand-in for MapLibre Native (org.maplibre.android.maps.MapLibreMap): its renderer cannot load on the JVM.
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.graphics.RectF;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;

/** The map of a MapView: its style, its camera and the queries on what it shows. */
public class MapLibreMap {
    private final MapView view;
    private final Projection projection;
    private CameraPosition camera;
    private Style style;

    MapLibreMap(MapView view, CameraPosition camera) {
        this.view = view;
        this.projection = new Projection(view, this);
        this.camera = camera != null ? camera : new CameraPosition(new LatLng(), 0.0, 0.0, 0.0, new double[4]);
    }

    /** Replaces the style; the old one stops being loaded and the callback gets the new one. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        if (style != null) {
            style.fullyLoaded = false;
        }
        try {
            // MapLibre loads a style asynchronously and calls back later; here the callback runs
            // before setStyle returns.
            style = new Style(builder.getJson());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid style JSON: " + e.getMessage(), e);
        }
        style.fullyLoaded = true;
        if (callback != null) {
            callback.onStyleLoaded(style);
        }
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.getCameraPosition(this);
        if (position != null) {
            // MapLibre also fires camera move and idle listeners; this only stores the position.
            camera = position;
        }
    }

    public void triggerRepaint() {
        view.invalidate();
    }

    /**
     * The features of the named layers (all layers when none is named) whose box on screen meets the
     * rectangle. Only layers over GeoJSON sources have features here; tiled sources need the renderer.
     */
    public List<Feature> queryRenderedFeatures(RectF rect, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        List<String> wanted = Arrays.asList(layerIds);
        for (Layer layer : style != null ? style.getLayers() : new ArrayList<Layer>()) {
            Source source = layer.getSourceId() != null ? style.getSource(layer.getSourceId()) : null;
            if ((wanted.isEmpty() || wanted.contains(layer.getId())) && source instanceof GeoJsonSource
                    && layer.getVisibility().getValue().equals("visible")) {
                for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    RectF box = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
                    if (feature.geometry() != null) {
                        addToBox(JsonParser.parseString(feature.geometry().toJson()).getAsJsonObject().get("coordinates"), box);
                    }
                    if (box.left <= rect.right && rect.left <= box.right && box.top <= rect.bottom && rect.top <= box.bottom) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    // Coordinates nest to any depth; a leaf is a [longitude, latitude] pair.
    private void addToBox(JsonElement coordinates, RectF box) {
        if (coordinates == null) {
            return;
        }
        JsonArray array = coordinates.getAsJsonArray();
        if (array.size() >= 2 && array.get(0).isJsonPrimitive()) {
            PointF point = projection.toScreenLocation(new LatLng(array.get(1).getAsDouble(), array.get(0).getAsDouble()));
            box.set(Math.min(box.left, point.x), Math.min(box.top, point.y), Math.max(box.right, point.x), Math.max(box.bottom, point.y));
            return;
        }
        for (JsonElement child : array) {
            addToBox(child, box);
        }
    }

    void onDestroy() {
        if (style != null) {
            style.fullyLoaded = false;
        }
        style = null;
    }
}
