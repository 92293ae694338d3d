// Stand-in for MapLibre Native (org.maplibre.android.maps.Style): its renderer cannot load on the JVM.
package org.maplibre.android.maps;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;

/**
 * A loaded style: the layers in drawing order, the sources and the images, read from the style JSON
 * and changed at run time. Only GeoJSON sources carry data; the rest are known by id only.
 */
public class Style {
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    boolean fullyLoaded;

    Style(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject sourcesJson = root.optJSONObject("sources");
        for (Iterator<String> ids = sourcesJson != null ? sourcesJson.keys() : new ArrayList<String>().iterator(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject source = sourcesJson.getJSONObject(id);
            if (source.optString("type").equals("geojson")) {
                GeoJsonSource geoJson = new GeoJsonSource(id);
                JSONObject data = source.optJSONObject("data");
                if (data != null) {
                    geoJson.setGeoJson(data.toString());
                }
                addSource(geoJson);
            } else {
                addSource(new Source(id) {
                });
            }
        }
        JSONArray layersJson = root.optJSONArray("layers");
        for (int i = 0; layersJson != null && i < layersJson.length(); i++) {
            JSONObject layerJson = layersJson.getJSONObject(i);
            String id = layerJson.getString("id");
            String source = layerJson.optString("source", null);
            String type = layerJson.optString("type");
            Layer layer = type.equals("symbol") ? new SymbolLayer(id, source)
                    : type.equals("circle") ? new CircleLayer(id, source)
                    : type.equals("line") ? new LineLayer(id, source) : new Layer(id, source) {
                    };
            // Only line layers keep the filter from the style JSON here, and visibility is the
            // only layout or paint property read, whereas MapLibre applies every property and
            // filter in the layer JSON.
            if (layer instanceof LineLayer && layerJson.has("filter")) {
                ((LineLayer) layer).setFilter(Expression.raw(layerJson.get("filter").toString()));
            }
            JSONObject layout = layerJson.optJSONObject("layout");
            if (layout != null && layout.has("visibility")) {
                layer.setProperties(new PropertyValue<>("visibility", layout.getString("visibility")));
            }
            layers.add(layer);
        }
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    /** Puts the layer on top of the others. */
    public void addLayer(Layer layer) {
        // This stub does not check for a layer id that is already present and adds the duplicate,
        // whereas MapLibre throws in that case.
        layers.add(layer);
    }

    /** Puts the layer just under the one named; an unknown name is an error, as in MapLibre. */
    public void addLayerBelow(Layer layer, String below) {
        Layer anchor = getLayer(below);
        if (anchor == null) {
            throw new IllegalArgumentException("Could not add layer " + layer.getId() + ": no layer " + below);
        }
        layers.add(layers.indexOf(anchor), layer);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) {
        return (T) sources.get(id);
    }

    public void addSource(Source source) {
        // A source whose id is already present silently replaces the old one in this stub, whereas
        // MapLibre throws instead.
        sources.put(source.getId(), source);
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    /** A style to load, given as JSON text. */
    public static class Builder {
        private String json;

        public Builder fromJson(String styleJson) {
            json = styleJson;
            return this;
        }

        public String getJson() {
            return json;
        }
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
