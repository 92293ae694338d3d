/*
 * Turns rendered map features into at most 96 GeoJSON snow points within 240 ground metres of a
 * location. queryFeatures fetches features by layer. buildGeoJson turns area and excluded polygons
 * into PolygonRegions in Web Mercator metres, keeping those near the centre.
 * buildFeatureCollection projects the nearby line segments, lays hash-jittered candidates on a
 * grid, sorts them and tests each one. It then writes the survivors back out as longitude and
 * latitude. The volatile closed flag, set by close, lets another thread stop placement partway.
 */
package unnamed;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.MultiLineString;
import org.maplibre.geojson.MultiPolygon;
import org.maplibre.geojson.Point;
import org.maplibre.geojson.Polygon;

/**
 * Builds snowfall spot features around a location as GeoJSON. close() sets closed and shuts
 * down the executor.
 */
public final class SnowfallGenerator implements AutoCloseable {

    /**
     * Volatile so that close() on another thread is seen by the placement loop, which checks it
     * before each candidate.
     */
    public volatile boolean closed;
    public boolean hasModels;
    public long lastRequestTime;
    public LatLng lastOrigin;
    public long lastLoadTime;
    public boolean loading;
    public int lastMonth;
    public org.maplibre.android.maps.Style style;
    public final AppContext source;
    /**
     * Single worker thread; close() shuts it down with shutdownNow.
     */
    public final ExecutorService executor;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler;

    public SnowfallGenerator(AppContext context) {
        this.source = context;
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    // Collects polygon regions from features: rings are projected to world space, skipped when a ring is too large
    // or the first ring has fewer than 4 points, and kept only when the bounding box overlaps the square around p.
    public static ArrayList buildGeoJson(List features, MercatorPoint p, double r) {
        ArrayList list = new ArrayList();
        // The list must hold only Feature objects; any other element throws ClassCastException.
        for (Feature feature : (List<Feature>) features) {
            Geometry ge = feature.geometry();
            List polys;
            if (ge instanceof Polygon) {
                polys = CollectionsKt.listOf(((Polygon) ge).coordinates());
            } else if (ge instanceof MultiPolygon) {
                polys = ((MultiPolygon) ge).coordinates();
            } else {
                polys = CollectionsKt.emptyList();
            }
            for (Object obj : polys) {
                List poly = (List) obj;
                // The first ring is the outer ring, and a closed GeoJSON ring needs at least 4
                // positions because the first point is repeated. An empty polygon is skipped too.
                if (poly.isEmpty() || ((List) poly.get(0)).size() < 4) continue;
                boolean big = false;
                Iterator it = poly.iterator();
                while (it.hasNext()) {
                    // A single ring over 8192 points drops the whole polygon, holes included.
                    if (((List) it.next()).size() > 8192) {
                        big = true;
                        break;
                    }
                }
                if (big) continue;
                ArrayList rings = new ArrayList(IterableCopies.sizeOrDefault(poly));
                Iterator ringIterator = poly.iterator();
                while (ringIterator.hasNext()) {
                    Iterable ring = (List) ringIterator.next();
                    ArrayList worldRing = new ArrayList(IterableCopies.sizeOrDefault(ring));
                    for (Point point : (Iterable<Point>) ring) {
                        worldRing.add(project(point));
                    }
                    rings.add(worldRing);
                }
                PolygonRegion region = new PolygonRegion(rings);
                // Box-overlap test against the square of half-side r around p. Example: with p.x =
                // 1000 and r = 300, a region spanning x 1250 to 1400 is kept because 1250 <= 1300.
                if (region.minX <= p.x + r && region.maxX >= p.x - r &&
                    region.minY <= p.y + r && region.maxY >= p.y - r) {
                    list.add(region);
                }
            }
        }
        return list;
    }

    // Pure helper — lng/lat → Mercator world coords (planar EPSG:3857), latitude clamped to ±80°.
    public static MercatorPoint project(Point p) {
        // x = R·λ, where R = 6378137 and λ is the longitude in radians. Longitude 180 gives about
        // 20037508.
        double wx = p.longitude() * 3.141592653589793d / 180.0d * 6378137.0d;
        // y = R·ln(tan(π/4 + φ/2)); dividing by 360 yields φ/2 in radians. Latitude 0 gives
        // tan(π/4) = 1, so y = 0. The clamp keeps tan finite near the poles.
        double wy = Math.log(Math.tan((RangesKt.coerceIn(p.latitude(), -80.0d, 80.0d) * 3.141592653589793d / 360.0d) + 0.7853981633974483d)) * 6378137.0d;
        return new MercatorPoint(wx, wy);
    }

    // Queries the rendered features of the given layers inside rect.
    public static final List queryFeatures(org.maplibre.android.maps.MapLibreMap map, RectF rect, List layers) {
        // With no layer ids the map is not queried at all.
        if (layers.isEmpty()) return CollectionsKt.emptyList();
        String[] layerIds = (String[]) layers.toArray(new String[0]);
        return map.queryRenderedFeatures(rect, Arrays.copyOf(layerIds, layerIds.length));
    }

    // Places up to 96 points within 240 m of the center: inside an area, outside every excluded area,
    // at least 15 m from every line, and with 7 m neighbours that also pass the area checks.
    public final JSONObject buildFeatureCollection(double lat, double lng, int month, List areaFeatures, List lineFeatures,
            List excludedFeatures) throws JSONException {
        JSONArray features = new JSONArray();
        JSONObject collection = new JSONObject().put("type", "FeatureCollection").put("features", features);
        // Above ±80° the empty collection is returned. project would clamp such a point and place
        // spots at the wrong latitude.
        if (Math.abs(lat) > 80.0) {
            return collection;
        }
        Point centerPoint = Point.fromLngLat(lng, lat);
        MercatorPoint center = project(centerPoint);
        // Mercator stretches ground distance by 1/cos(lat), so r is 240 ground metres in world
        // units. At latitude 60, cos = 0.5 and r = 480.
        double cos = Math.cos(lat * 3.141592653589793 / 180.0);
        double r = 240.0 / cos;
        ArrayList areas = buildGeoJson(areaFeatures, center, r);
        // Without an area polygon no candidate can pass, so the line and grid work is skipped.
        if (areas.isEmpty()) {
            return collection;
        }
        ArrayList excluded = buildGeoJson(excludedFeatures, center, r);
        ArrayList segments = new ArrayList();
        for (Feature feature : (List<Feature>) lineFeatures) {
            Geometry ge = feature.geometry();
            List lines;
            if (ge instanceof LineString) {
                lines = CollectionsKt.listOf(((LineString) ge).coordinates());
            } else if (ge instanceof MultiLineString) {
                lines = ((MultiLineString) ge).coordinates();
            } else {
                lines = CollectionsKt.emptyList();
            }
            for (Object obj : lines) {
                List line = (List) obj;
                int size = line.size();
                // Splits each line into consecutive point pairs; a one-point line gives no
                // segment.
                for (int i = 1; i < size; i++) {
                    MercatorPoint from = project((Point) line.get(i - 1));
                    MercatorPoint to = project((Point) line.get(i));
                    // Keeps a segment only when its bounding box meets the search square; far
                    // segments never reach the distance test.
                    if (!(Math.min(from.x, to.x) > center.x + r) && !(Math.max(from.x, to.x) < center.x - r)
                            && !(Math.min(from.y, to.y) > center.y + r) && !(Math.max(from.y, to.y) < center.y - r)) {
                        segments.add(new KeyValuePair(from, to));
                    }
                }
            }
        }
        // Candidate spots on a 40 m grid, jittered by a hash of the cell indices.
        ArrayList candidates = new ArrayList();
        // Cells are 40 world units wide, which is 40·cos(lat) ground metres. Both index ranges are
        // inclusive.
        int cellX = (int) Math.floor((center.x - r) / 40.0);
        int lastCellX = (int) Math.ceil((center.x + r) / 40.0);
        if (cellX <= lastCellX) {
            while (true) {
                int cellY = (int) Math.floor((center.y - r) / 40.0);
                int lastCellY = (int) Math.ceil((center.y + r) / 40.0);
                if (cellY <= lastCellY) {
                    while (true) {
                        // Deterministic per cell, so the same location yields the same spots on
                        // every call. The mask clears the sign bit. Example: cellX = 1, cellY = 0
                        // gives seed 73856093; then seed % 25 = 18 and seed / 31 % 25 = 4, so the
                        // spot is (66, 12).
                        int seed = (int) ((cellX * 73856093L ^ cellY * 19349663L) & 0x7fffffffL);
                        double x = cellX * 40.0 + 8.0 + seed % 25;
                        double y = cellY * 40.0 + 8.0 + seed / 31 % 25;
                        MercatorPoint spot = new MercatorPoint(x, y);
                        // Multiplying by cos turns world distance back into ground metres, so
                        // candidates fill a 240 m disc.
                        double distance = Math.hypot(x - center.x, y - center.y) * cos;
                        if (distance <= 240.0) {
                            candidates.add(new SpawnCandidate(spot, seed, distance));
                        }
                        // The exit test comes before the increment so the last cell is included.
                        if (cellY == lastCellY) {
                            break;
                        }
                        cellY++;
                    }
                }
                if (cellX == lastCellX) {
                    break;
                }
                cellX++;
            }
        }
        if (candidates.size() > 1) {
            // Candidates are tried in this sorted order, so the ordering decides which spots take
            // the 96 slots.
            CollectionsKt.sortWith(candidates, new SelectingComparator(1));
        }
        int placed = 0;
        outer:
        for (SpawnCandidate candidate : (ArrayList<SpawnCandidate>) candidates) {
            // Stopping here returns the spots placed so far, not an empty collection.
            if (closed) {
                break;
            }
            MercatorPoint spot = candidate.point;
            boolean inArea = false;
            for (PolygonRegion region : (ArrayList<PolygonRegion>) areas) {
                if (region.contains(spot)) {
                    inArea = true;
                    break;
                }
            }
            if (!inArea) {
                continue;
            }
            // A spot inside any excluded polygon is dropped even when it lies inside an area.
            for (PolygonRegion region : (ArrayList<PolygonRegion>) excluded) {
                if (region.contains(spot)) {
                    continue outer;
                }
            }
            // Distance from the spot to the nearest point of each segment.
            for (KeyValuePair segment : (ArrayList<KeyValuePair>) segments) {
                MercatorPoint from = (MercatorPoint) segment.first;
                MercatorPoint to = (MercatorPoint) segment.second;
                double dx = to.x - from.x;
                double dy = to.y - from.y;
                // t is the spot's projection onto the segment, clamped to [0, 1] so the nearest
                // point stays on it. A zero-length segment keeps t = 0 and uses its start point.
                // Example: from (0,0) to (10,0) and spot (4,3) give t = 0.4, nearest (4,0) and
                // distance 3.
                double t = 0.0;
                if (dx != 0.0 || dy != 0.0) {
                    double along = (spot.x - from.x) * dx;
                    t = RangesKt.coerceIn(((spot.y - from.y) * dy + along) / (dy * dy + dx * dx), 0.0, 1.0);
                }
                double nearestX = dx * t + from.x;
                double nearestY = t * dy + from.y;
                // The 15 m limit is in ground metres, hence the cos factor.
                if (Math.hypot(spot.x - nearestX, spot.y - nearestY) * cos < 15.0) {
                    continue outer;
                }
            }
            // 7 ground metres expressed in world units.
            double offset = 7.0 / cos;
            List neighbours = CollectionsKt.listOf(new MercatorPoint[]{new MercatorPoint(spot.x + offset, spot.y),
                    new MercatorPoint(spot.x - offset, spot.y), new MercatorPoint(spot.x, spot.y + offset),
                    new MercatorPoint(spot.x, spot.y - offset)});
            // All four neighbours must lie in an area and outside every excluded region; one
            // failure drops the spot, which keeps spots off polygon edges.
            for (MercatorPoint neighbour : (List<MercatorPoint>) neighbours) {
                boolean neighbourInArea = false;
                for (PolygonRegion region : (ArrayList<PolygonRegion>) areas) {
                    if (region.contains(neighbour)) {
                        neighbourInArea = true;
                        break;
                    }
                }
                if (!neighbourInArea) {
                    continue outer;
                }
                for (PolygonRegion region : (ArrayList<PolygonRegion>) excluded) {
                    if (region.contains(neighbour)) {
                        continue outer;
                    }
                }
            }
            // Size runs from 0.82 to 1.16. Example: seed 73856093 gives seed % 35 = 3, so size =
            // 0.85.
            double size = candidate.seed % 35 / 100.0 + 0.82;
            features.put(new JSONObject().put("type", "Feature")
                    .put("properties", new JSONObject().put("seed", candidate.seed).put("size", size).put("month", month))
                    .put("geometry",
                    new JSONObject().put("type", "Point")
                    .put("coordinates",
                    new JSONArray().put(spot.x / 6.378137E06 * 180.0 / 3.141592653589793)
                    .put((Math.atan(Math.exp(spot.y / 6.378137E06)) * 2.0 - 1.5707963267948966) * 180.0
                    / 3.141592653589793))));
            placed++;
            // Placement stops after 96 spots, leaving the remaining candidates untested.
            if (placed >= 96) {
                break;
            }
        }
        return collection;
    }

    @Override
    public final void close() {
        // The flag is set before shutdownNow, so a running placement loop stops at its next
        // candidate check.
        this.closed = true;
        this.executor.shutdownNow();
    }
}
