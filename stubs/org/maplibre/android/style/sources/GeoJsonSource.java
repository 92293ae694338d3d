// Stand-in for MapLibre Native (org.maplibre.android.style.sources.GeoJsonSource): its renderer cannot load on the JVM.
package org.maplibre.android.style.sources;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

/** A source holding GeoJSON: it keeps the last data set on it as a FeatureCollection. */
public class GeoJsonSource extends Source {
    private FeatureCollection data = FeatureCollection.fromFeatures(new ArrayList<>());

    public GeoJsonSource(String id) {
        super(id);
    }

    /** Takes a FeatureCollection, a Feature or a bare geometry. */
    public void setGeoJson(String json) {
        String type = JsonParser.parseString(json).getAsJsonObject().get("type").getAsString();
        if (type.equals("FeatureCollection")) {
            data = FeatureCollection.fromJson(json);
        } else {
            setGeoJson(Feature.fromJson(type.equals("Feature") ? json : "{\"type\":\"Feature\",\"geometry\":" + json + "}"));
        }
    }

    public void setGeoJson(Feature feature) {
        data = FeatureCollection.fromFeature(feature);
    }

    /** The features last set; the stand-in applies no filter, so it takes null only. */
    public List<Feature> querySourceFeatures(Expression filter) {
        // Ignores the filter, unlike MapLibre, which returns only the features matching it.
        List<Feature> features = data.features();
        return features != null ? features : new ArrayList<>();
    }
}
