package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Web Mercator helpers for cutting the route into blocks. */
public abstract class Mercator {
    /** Mercator Y of a latitude, in radians of the unit sphere. */
    public static double mercatorY(double latitude) {
        // Latitude 0 gives 0 and latitude 45 about 0.881. At -90 the tangent is 0, so the result
        // is negative infinity.
        return Math.log(Math.tan(Math.PI / 4.0 + Math.toRadians(latitude) / 2.0));
    }

    /** Adds the current piece to lines as a LineString feature whose "block" is its number. */
    public static void flushSegment(ArrayHolder line, JSONArray lines, IndexHolder dashIndex) throws JSONException {
        // dashIndex is read, not advanced, so the caller numbers the blocks. line.value goes into
        // the feature as is.
        lines.put(new JSONObject().put("type", "Feature").put("properties", new JSONObject().put("block", dashIndex.value))
                .put("geometry", new JSONObject().put("type", "LineString").put("coordinates", line.value)));
    }
}
