/*
 * Tests the car map's style building and rendering under Robolectric. The snapshot helper builds
 * NavigationSnapshot objects by reflection, overriding named fields of the defaults. The driving
 * helper adds an active drive at 52 N 20 E with overlays, emission zones and a two-point route.
 * The tests check the JSON that MapStyleBuilder returns for the style, route, context and vehicle,
 * the snowfall spots and the maneuver icons. They also run a live CarMapView opened on a temporary
 * style file. openMap polls the main looper until the style has loaded, and the view tests close
 * the map when they end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.quaririo.foxtms_navigation.trees.ShadowTreeMeshNative;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import org.maplibre.geojson.Polygon;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CarMapTest {
    /**
     * A minimal base style: one vector source and four layers whose ids the tests look up, namely
     * poi with its own name filter, road_name as the anchor for the route layers, and the POI icon
     * layer with an empty layout.
     */
    static final String BASE_STYLE = "{\"version\":8,\"sources\":{\"omt\":{\"type\":\"vector\"}},\"layers\":["
            + "{\"id\":\"water\",\"type\":\"fill\",\"source\":\"omt\",\"source-layer\":\"water\"},"
            + "{\"id\":\"poi\",\"type\":\"symbol\",\"source\":\"omt\",\"source-layer\":\"poi\",\"filter\":[\"has\",\"name\"]},"
            + "{\"id\":\"road_name\",\"type\":\"symbol\",\"source\":\"omt\",\"source-layer\":\"transportation_name\"},"
            + "{\"id\":\"fox-service-poi-icons\",\"type\":\"symbol\",\"source\":\"omt\",\"layout\":{}}]}";
    /**
     * Five overlay points: a camera icon, and a driver report whose expiresUnixMs of 1 is long
     * past. Then a maneuver at route metre 100, behind the 200 m of progress that driving sets, a
     * parking point 0.001 degrees north (about 111 m) and a parking icon 0.01 degrees north (about
     * 1.1 km). routePoiIds feeds the POI icon expression.
     */
    static final String OVERLAYS = "{\"type\":\"FeatureCollection\",\"routePoiIds\":[42],\"features\":["
            + "{\"type\":\"Feature\",\"properties\":{\"icon\":\"fox-car-camera\",\"label\":\"cam\"},\"geometry\":{\"type\":\"Point\",\"coordinates\":[20.01,52.0]}},"
            + "{\"type\":\"Feature\",\"properties\":{\"driverReport\":true,\"expiresUnixMs\":1},\"geometry\":{\"type\":\"Point\",\"coordinates\":[20.0,52.0]}},"
            + "{\"type\":\"Feature\",\"properties\":{\"maneuver\":true,\"routeMeters\":100},\"geometry\":{\"type\":\"Point\",\"coordinates\":[20.0,52.0]}},"
            + "{\"type\":\"Feature\",\"properties\":{\"parking\":true},\"geometry\":{\"type\":\"Point\",\"coordinates\":[20.0,52.001]}},"
            + "{\"type\":\"Feature\",\"properties\":{\"icon\":\"fox-poi-parking\"},\"geometry\":{\"type\":\"Point\",\"coordinates\":[20.0,52.01]}}]}";
    /**
     * One triangular zone; the view test reads its color back from the emission-zone source.
     */
    static final String ZONES = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{\"color\":\"#00ff00\"},"
            + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[[20,52],[20.1,52],[20.1,52.1],[20,52]]]}}]}";
    // 0.0108 degrees of latitude at the equator is about 1.2 km: two whole 500 m blocks and a part.
    static final List<RoutePoint> ROUTE = Arrays.asList(new RoutePoint(0.0, 0.0), new RoutePoint(0.0108, 0.0));

    /** A snapshot: the defaults, with the named fields replaced (name, value, name, value, ...). */
    static NavigationSnapshot snapshot(Object... changes) throws Exception {
        NavigationSnapshot defaults = new NavigationSnapshot();
        // Only instance fields become constructor arguments. The constructor is looked up by their
        // types in the order getDeclaredFields lists them, and the values are passed in that same
        // order.
        List<Field> fields = new ArrayList<>();
        for (Field field : NavigationSnapshot.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        Constructor<?> constructor = NavigationSnapshot.class.getConstructor(fields.stream().map(Field::getType).toArray(Class[]::new));
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            // Each value starts as the default's field and is replaced by every matching name in
            // changes. Because changes are scanned in name/value pairs, a later pair with the same
            // name wins, and a name that matches no field is ignored.
            values[i] = fields.get(i).get(defaults);
            for (int j = 0; j < changes.length; j += 2) {
                if (fields.get(i).getName().equals(changes[j])) {
                    values[i] = changes[j + 1];
                }
            }
        }
        return (NavigationSnapshot) constructor.newInstance(values);
    }

    static NavigationSnapshot driving(Object... changes) throws Exception {
        // The eight default pairs fill the first 16 slots. copyOf pads the array with nulls for
        // the caller's pairs, and arraycopy writes those pairs after the defaults. A caller's pair
        // for a name already set therefore overrides the default, since later pairs win in
        // snapshot.
        Object[] all = Arrays.copyOf(new Object[]{"active", true, "latitude", 52.0, "longitude", 20.0, "heading", 90.0,
                "mapOverlays", OVERLAYS, "emissionZones", ZONES, "route", ROUTE, "routeProgressMeters", 200.0}, 16 + changes.length);
        System.arraycopy(changes, 0, all, 16, changes.length);
        return snapshot(all);
    }

    /**
     * Returns the first layer with that id, or null when no layer has it, so a call chained on the
     * result then throws a NullPointerException.
     */
    static JSONObject layer(JSONArray layers, String id) throws Exception {
        for (int i = 0; i < layers.length(); i++) {
            if (layers.getJSONObject(i).getString("id").equals(id)) {
                return layers.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Gives the position of the first layer with that id, or -1 if there is none. Layer order is
     * draw order, so the tests compare these positions.
     */
    static int indexOf(JSONArray layers, String id) throws Exception {
        for (int i = 0; i < layers.length(); i++) {
            if (layers.getJSONObject(i).getString("id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void styleHoldsRouteVehicleAndContextLayersWithTheirSources() throws Exception {
        JSONObject style = new JSONObject(MapStyleBuilder.buildStyle(BASE_STYLE, driving(), "base", false));
        JSONObject sources = style.getJSONObject("sources");
        JSONArray layers = style.getJSONArray("layers");
        // Three route features: the 0.0108-degree route is cut into two whole 500 m blocks and one
        // partial block.
        assertEquals(3, sources.getJSONObject("fox-car-route").getJSONObject("data").getJSONArray("features").length());
        assertEquals(20.0, sources.getJSONObject("fox-car-vehicle").getJSONObject("data").getJSONObject("geometry")
                .getJSONArray("coordinates").getDouble(0), 0.0);
        assertTrue(sources.has("fox-car-context") && sources.has("fox-car-emission-zones") && sources.has("omt"));
        assertEquals("fox-car-route", layer(layers, "fox-car-route-line").getString("source"));
        assertEquals("fox-car-vehicle", layer(layers, "fox-car-vehicle-layer").getString("source"));
        assertEquals("fox-car-context", layer(layers, "fox-car-context-pins").getString("source"));
        // The route block goes just under the road names, the vehicle on top of everything.
        assertEquals(indexOf(layers, "road_name") - 8, indexOf(layers, "fox-car-route-line-shadow"));
        assertEquals(layers.length() - 1, indexOf(layers, "fox-car-vehicle-layer"));
        // POIs keep their own filter and lose parking; the POI icon layer gets the icon expression.
        assertTrue(layer(layers, "poi").getJSONArray("filter").toString().startsWith("[\"all\",[\"has\",\"name\"],[\"!\",[\"any\","));
        assertEquals("concat", layer(layers, "fox-service-poi-icons").getJSONObject("layout").getJSONArray("icon-image").getString(0));
    }

    @Test
    public void routeGeoJsonIsCutIntoJoinedNumberedBlocks() throws Exception {
        JSONArray pieces = new JSONObject(MapStyleBuilder.buildRouteGeoJson(driving())).getJSONArray("features");
        assertEquals(3, pieces.length());
        double previousEnd = 0.0;
        for (int i = 0; i < 3; i++) {
            JSONObject piece = pieces.getJSONObject(i);
            // Block numbers run 0, 1, 2 in feature order; the route-line filters in the view test
            // select by this property.
            assertEquals(i, piece.getJSONObject("properties").getInt("block"));
            JSONArray line = piece.getJSONObject("geometry").getJSONArray("coordinates");
            // Each piece must start at the latitude where the previous one ended, the first one at
            // 0, so the blocks join without a gap.
            assertEquals(previousEnd, line.getJSONArray(0).getDouble(1), 1e-9);
            previousEnd = line.getJSONArray(line.length() - 1).getDouble(1);
        }
        // Each whole block spans 7.839e-5 rad of Mercator, about 500 m at the equator.
        assertEquals(Math.toDegrees(2 * 7.83927971443699e-05), pieces.getJSONObject(1).getJSONObject("geometry")
                .getJSONArray("coordinates").getJSONArray(1).getDouble(1), 1e-9);
        // 0.0108 degrees is about 1.885e-4 rad, or about 1202 m, so the pieces are 500, 500 and
        // about 202 m. The last piece ends exactly on the route's final latitude.
        assertEquals(0.0108, previousEnd, 1e-12);
        // Arrived (no stops left) or idle: no route.
        assertEquals(0, new JSONObject(MapStyleBuilder.buildRouteGeoJson(driving("remainingStops", 0))).getJSONArray("features").length());
        assertEquals(0, new JSONObject(MapStyleBuilder.buildRouteGeoJson(snapshot("route", ROUTE))).getJSONArray("features").length());
    }

    @Test
    public void contextDropsExpiredReportsPassedManeuversAndFarParking() throws Exception {
        // Two of the five overlay points remain: the camera first, then the near parking point.
        // The expired report, the maneuver already passed (100 m against 200 m of progress) and
        // the far parking icon are dropped.
        JSONArray features = new JSONObject(MapStyleBuilder.buildContextGeoJson(driving())).getJSONArray("features");
        assertEquals(2, features.length());
        assertEquals("fox-car-camera", features.getJSONObject(0).getJSONObject("properties").getString("icon"));
        // The parking 111 m away stays, the one 1.1 km away goes.
        assertTrue(features.getJSONObject(1).getJSONObject("properties").getBoolean("parking"));
        // The overlay's routePoiIds [42] appear as a literal array inside the POI icon expression.
        assertTrue(MapStyleBuilder.poiIconExpression(driving()).toString().contains("[\"literal\",[42]]"));
    }

    @Test
    public void vehicleBearingIsRelativeToTheMapWithinPlusMinus180() throws Exception {
        // Heading 10 on a map bearing 350 gives 10 - 350 = -340, which wraps by +360 to 20.
        JSONObject vehicle = new JSONObject(MapStyleBuilder.buildVehicleGeoJson(driving("heading", 10.0), 350.0));
        assertEquals(20.0, vehicle.getJSONObject("properties").getDouble("bearing"), 1e-9);
        // A NaN heading gives a bearing of 0 rather than NaN.
        vehicle = new JSONObject(MapStyleBuilder.buildVehicleGeoJson(driving("heading", Double.NaN), 350.0));
        assertEquals(0.0, vehicle.getJSONObject("properties").getDouble("bearing"), 0.0);
    }

    /**
     * Builds a closed ring of five points, with the first repeated last, extending half degrees
     * each side of the centre in both longitude and latitude.
     */
    static Polygon square(double lat, double lon, double half) {
        return Polygon.fromLngLats(Arrays.asList(Arrays.asList(Point.fromLngLat(lon - half, lat - half), Point.fromLngLat(lon + half, lat - half),
                Point.fromLngLat(lon + half, lat + half), Point.fromLngLat(lon - half, lat + half), Point.fromLngLat(lon - half, lat - half))));
    }

    @Test
    public void snowSpotsStayInTheAreaOutsideExclusionsAndAwayFromLines() throws Exception {
        double lat = 52.0;
        double lon = 20.0;
        List<Feature> areas = Arrays.asList(Feature.fromGeometry(square(lat, lon, 0.002)));
        // The exclusion square spans 0.0005 to 0.0015 degrees north-east of the centre, inside the
        // 0.002-degree area.
        List<Feature> excluded = Arrays.asList(Feature.fromGeometry(square(lat + 0.001, lon + 0.001, 0.0005)));
        List<Feature> lines = Arrays.asList(Feature.fromGeometry(LineString.fromLngLats(Arrays.asList(Point.fromLngLat(lon - 0.01, lat), Point.fromLngLat(lon + 0.01, lat)))));
        SnowfallGenerator generator = new SnowfallGenerator(new AppContext(9, null));
        JSONArray spots = generator.buildFeatureCollection(lat, lon, 12, areas, lines, excluded).getJSONArray("features");
        // The generator is closed right after the first build; the last assertion shows that a
        // build after close returns no spots.
        generator.close();
        assertTrue(spots.length() > 10 && spots.length() <= 96);
        // Metres per degree on a 6378137 m sphere, about 111319 m.
        double metresPerDegree = 6378137.0 * Math.PI / 180.0;
        for (int i = 0; i < spots.length(); i++) {
            JSONArray c = spots.getJSONObject(i).getJSONObject("geometry").getJSONArray("coordinates");
            double x = c.getDouble(0);
            double y = c.getDouble(1);
            assertTrue(Math.abs(x - lon) < 0.002 && Math.abs(y - lat) < 0.002);
            assertTrue(Math.abs(x - lon - 0.001) > 0.0005 || Math.abs(y - lat - 0.001) > 0.0005);
            // Each spot keeps at least 14.9 m north or south of the line, which runs along
            // latitude 52 across the whole area.
            assertTrue(Math.abs(y - lat) * metresPerDegree >= 14.9);
            // The distance from the centre scales longitude by cos 52 degrees, about 0.616, before
            // converting to metres, and must stay within 241 m.
            assertTrue(Math.hypot((x - lon) * Math.cos(Math.toRadians(lat)), y - lat) * metresPerDegree <= 241.0);
            // The month passed to the build is copied into every spot's properties.
            assertEquals(12, spots.getJSONObject(i).getJSONObject("properties").getInt("month"));
        }
        // Nothing is placed without an area nearby, or once closed.
        assertEquals(0, generator.buildFeatureCollection(lat + 1, lon, 12, areas, lines, excluded).getJSONArray("features").length());
        assertEquals(0, generator.buildFeatureCollection(lat, lon, 12, areas, lines, excluded).getJSONArray("features").length());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aManeuverIconIsDrawnForEachKnownId() {
        // With 3 the supplier returns a map of named bitmaps; with 4 it returns a single bitmap,
        // checked below as 128 pixels wide and added by openMap as fox-car-marker.
        Map icons = (Map) new MapIconSupplier(3).invoke();
        for (Object id : IconDrawer.iconIds) {
            Bitmap icon = (Bitmap) icons.get("fox-car-maneuver-" + id);
            assertEquals(64, icon.getWidth());
            // A white ring around a blue disc, and a white arrow on the disc.
            assertEquals(0xFFFFFFFF, icon.getPixel(32, 4));
            assertEquals(0xFF1E6EE2, icon.getPixel(8, 32));
            // The loop counts pixels within 22 px of the centre whose red byte is 0xFF. The disc's
            // red byte is 0x1E, so disc pixels do not count, and more than 100 counted pixels are
            // required.
            int arrow = 0;
            for (int i = 0; i < 64 * 64; i++) {
                arrow += Math.hypot(i % 64 - 31.5, i / 64 - 31.5) < 22 && (icon.getPixel(i % 64, i / 64) & 0xFF0000) == 0xFF0000 ? 1 : 0;
            }
            assertTrue(arrow > 100);
        }
        assertTrue(icons.containsKey("fox-poi-fuel-on") && icons.containsKey("fox-car-friend-7") && icons.containsKey("fox-tree-pattern"));
        assertEquals(128, ((Bitmap) new MapIconSupplier(4).invoke()).getWidth());
    }

    static CarMapView openMap(NavigationSnapshot state, CameraPosition camera) throws Exception {
        // The base style is written to a temp file with an extra geojson source, wood, a square
        // 0.003 degrees each side of 52 N 20 E. A landcover_wood fill layer is listed first, so
        // the tree test has woods under the vehicle.
        File style = File.createTempFile("style", ".json");
        Files.writeString(style.toPath(), BASE_STYLE.replace("{\"version\":8,\"sources\":{", "{\"version\":8,\"sources\":{\"wood\":{\"type\":\"geojson\","
                + "\"data\":{\"type\":\"Feature\",\"geometry\":" + square(52.0, 20.0, 0.003).toJson() + "}},")
                .replace("\"layers\":[", "\"layers\":[{\"id\":\"landcover_wood\",\"type\":\"fill\",\"source\":\"wood\"},"));
        // The icon map plus the single bitmap stored under fox-car-marker, which the frame test
        // then finds in the loaded style.
        LinkedHashMap images = new LinkedHashMap((Map) new MapIconSupplier(3).invoke());
        images.put("fox-car-marker", new MapIconSupplier(4).invoke());
        CarMapView view = new CarMapView(RuntimeEnvironment.getApplication(), new Surface(new SurfaceTexture(0)), 800, 480, 160,
                state, camera, style.toURI().toString(), images, new Rect(0, 0, 800, 480), true);
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each time so work
        // posted there runs. If the style never loads, the view is returned with style still null.
        for (int i = 0; i < 500 && view.style == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return view;
    }

    static List<Feature> features(CarMapView view, String source) {
        // Reads back the features held by the GeoJSON source with that id in the loaded style.
        return ((GeoJsonSource) view.style.getSource(source)).querySourceFeatures(null);
    }

    @Test
    public void aFrameSetsTheMapSourcesFromTheSnapshot() throws Exception {
        CameraPosition camera = new CameraPosition(new LatLng(52.0, 20.0), 16.0, 0.0, 90.0, new double[4]);
        CarMapView view = openMap(driving(), camera);
        assertNotNull(view.style.getImage("fox-car-marker"));
        assertEquals(3, features(view, "fox-car-route").size());
        assertEquals(2, features(view, "fox-car-context").size());
        assertEquals("#00ff00", features(view, "fox-car-emission-zones").get(0).getStringProperty("color"));
        // On the first frame, with the default cut block, the main route line shows blocks above
        // 0.
        assertEquals("[\">\",[\"get\",\"block\"],0]", ((LineLayer) view.style.getLayer("fox-car-route-line")).getFilter().toString());

        // Moving north with routeCutBlock 1 and fraction 0.25 makes the main line show only blocks
        // above 1 and gives block 1 to the tail layer. The camera target stays as passed in.
        view.update(driving("latitude", 52.001, "routeCutBlock", 1, "routeCutFraction", 0.25), camera, new Rect(0, 0, 800, 400), true);
        assertEquals(52.001, ((Point) features(view, "fox-car-vehicle").get(0).geometry()).latitude(), 0.0);
        assertEquals("[\">\",[\"get\",\"block\"],1]", ((LineLayer) view.style.getLayer("fox-car-route-line")).getFilter().toString());
        assertEquals("[\"==\",[\"get\",\"block\"],1]", ((LineLayer) view.style.getLayer("fox-car-route-line-tail")).getFilter().toString());
        assertEquals(camera.target, view.map.getCameraPosition().target);

        // After close, a later update leaves style null instead of setting sources from the new
        // snapshot.
        view.close();
        view.update(driving("latitude", 53.0), camera, new Rect(), true);
        assertEquals(null, view.style);
    }

    @Test
    public void treesArePlacedInTheWoodsAroundTheVehicleOnATiltedCloseCamera() throws Exception {
        // Zoom 17 with a 30-degree tilt is the close, tilted camera that the trees need.
        CameraPosition camera = new CameraPosition(new LatLng(52.0, 20.0), 17.0, 30.0, 0.0, new double[4]);
        CarMapView view = openMap(driving("showTrees", true), camera);
        TreeMesh mesh = TreeMeshes.forStyle(view.style);
        // Waits up to about 5 s until the tree updater has stopped loading and the shadowed native
        // mesh reports models.
        for (int i = 0; i < 500 && (view.treeUpdater.loading || ShadowTreeMeshNative.getModels(mesh.handle) == null); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        double[] models = ShadowTreeMeshNative.getModels(mesh.handle);
        // The models array holds a whole number of five-value records, at least one.
        assertTrue(models.length >= 5 && models.length % 5 == 0);
        assertTrue(ShadowTreeMeshNative.isEnabled(mesh.handle) && view.treeUpdater.hasModels);
        assertNotNull(view.style.getLayer("fox-tree-models"));
        view.close();
    }
}
