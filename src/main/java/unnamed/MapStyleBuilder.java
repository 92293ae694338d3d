/*
 * Builds a map style JSON string from a base style and a NavigationSnapshot. buildStyle parses the
 * base style, adds optional terrain and tree sources, and rewrites POI layers with a route-aware
 * icon expression and a filter that hides parking. It then appends emission zone, route, traffic
 * jam, turn arrow, pin, clearance label and vehicle layers. The route, vehicle and context sources
 * come from buildRouteGeoJson, buildVehicleGeoJson and buildContextGeoJson, each returning GeoJSON
 * text that buildStyle parses back, while routeLineLayer and poiIconExpression supply layer
 * pieces. A final pass moves the route-related layers beneath the first fill-extrusion or
 * transportation_name layer, and checked exceptions are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MapStyleBuilder {
    /**
     * baseStyleJson must hold a sources object and a layers array; otherwise getJSONObject or
     * getJSONArray throws JSONException, which reaches the caller through sneakyThrow.
     */
    public static String buildStyle(String baseStyleJson, NavigationSnapshot navigation, String basemap, boolean darkTraffic) {
        try {
            int t = 0;
            // The getClass calls act as null checks, so a null argument throws
            // NullPointerException before any parsing.
            baseStyleJson.getClass();
            navigation.getClass();
            basemap.getClass();
            JSONObject root = new JSONObject(baseStyleJson);
            JSONObject sources = root.getJSONObject("sources");
            JSONArray layers = root.getJSONArray("layers");
            if (navigation.showTerrain) {
                // The elevation source is added only when terrain is on, and the hillshade layer
                // inserted later reads from it, so both hang on the same flag.
                sources.put("fox-elevation", new JSONObject("""
                        {"type":"raster-dem","tiles":["https://s3.amazonaws.com/elevation-tiles-prod/terrarium/{z}/{x}/{y}.png"],"tileSize":256,"encoding":"terrarium","maxzoom":14,"attribution":"Terrain: Mapzen, USGS and contributors"}
                        """));
            }
            JSONArray orderedLayers = new JSONArray();
            JSONArray trees3dLayers = new JSONArray();
            if (navigation.showTrees) {
                sources.put("fox-trees-3d", new JSONObject("""
                        {"type":"geojson","data":{"type":"FeatureCollection","features":[]}}
                        """));

            }
            boolean inserted3dTrees = false;
            // Copies each base layer into orderedLayers in its original order, editing POI layers
            // in place and inserting extra layers just before certain ones.
            for (int index = 0, length=layers.length(); index < length; index++) {
                JSONObject layer = layers.getJSONObject(index);
                if (Intrinsics.areEqual(layer.optString("id"), "fox-service-poi-icons")) {
                    JSONObject layout = layer.optJSONObject("layout");
                    if (layout != null) {
                        // JSONObject.put returns the object it was called on, so iconImage is the
                        // layout itself and icon-size 0.48 lands next to the new icon-image; a
                        // layer without a layout is left unchanged.
                        JSONObject iconImage = layout.put("icon-image", poiIconExpression(navigation));
                        if (iconImage != null) {
                            iconImage.put("icon-size", 0.48);
                        }
                    }
                }
                if (Intrinsics.areEqual(layer.optString("source-layer"), "poi")) {
                    // Builds ["all", oldFilter, ["!", parking]], so the layer keeps any existing
                    // filter and also hides a feature whose class is parking or whose subclass is
                    // parking or parking_garage; without an old filter it is just ["all", ["!",
                    // parking]].
                    JSONArray mainFilter = new JSONArray().put("all");
                    JSONArray oldFilter = layer.optJSONArray("filter");
                    if (oldFilter != null) {
                        mainFilter.put(oldFilter);
                    }
                    // Hide parking POIs
                    JSONArray parkingFilter = new JSONArray().put("any");
                    parkingFilter.put(
                            new JSONArray()
                                    .put("==").put(new JSONArray()
                                            .put("get").put("class")
                            ).put("parking")
                    );
                    JSONArray subclassMatch = new JSONArray().put("match");
                    subclassMatch.put(
                            new JSONArray().put("get").put("subclass")
                    );
                    JSONArray parkingSubclasses = new JSONArray().put("parking").put("parking_garage");
                    subclassMatch.put(parkingSubclasses);
                    // The match yields true for the listed subclasses and false as its fallback,
                    // so it works as a boolean inside the any clause.
                    subclassMatch.put(true).put(false);
                    parkingFilter.put(subclassMatch);

                    mainFilter.put(new JSONArray().put("!").put(parkingFilter));
                    layer.put("filter", mainFilter);
                }
                if (!inserted3dTrees && CollectionsKt.listOf(new String[]{"symbol", "fill-extrusion"}).contains(layer.optString("type"))) {
                    for (int j = 0, treeLayerCount = trees3dLayers.length(); j < treeLayerCount; j ++) {
                        orderedLayers.put(trees3dLayers.get(j));
                    }
                    inserted3dTrees = true;
                }
                // Putting the hillshade layer right before the base water layer draws relief under
                // water and under every layer after it.
                if (Intrinsics.areEqual(layer.optString("id"), "water") && navigation.showTerrain) {
                    orderedLayers.put(new JSONObject("""
                            {"id":"fox-relief","type":"hillshade","source":"fox-elevation","paint":{"hillshade-exaggeration":0.28,"hillshade-shadow-color":"#314838","hillshade-highlight-color":"#ffffff"}}
                            """));
                }
                orderedLayers.put(layer);
            }
            if (!inserted3dTrees) {
                for (int j = 0, treeLayerCount = trees3dLayers.length(); j < treeLayerCount; j ++) {
                    orderedLayers.put(trees3dLayers.get(j));
                }
            }
            // Emission zones arrive as GeoJSON text; the fill and border layers below both color
            // each zone from its color property, the fill at 0.13 opacity.
            sources.put("fox-car-emission-zones",
                    new JSONObject().put("type", "geojson").put("data", new JSONObject(navigation.emissionZones))
            );
            orderedLayers.put(
                    new JSONObject().put("id", "fox-car-emission-fill").put("type", "fill").put("source", "fox-car-emission-zones").put(
                            "paint",
                            new JSONObject().put("fill-color", new JSONArray("[\"get\",\"color\"]")).put("fill-opacity", 0.13)
                            )
            );
            orderedLayers.put(
                    new JSONObject().put("id", "fox-car-emission-border").put("type", "line").put("source", "fox-car-emission-zones").put(
                            "paint",
                            new JSONObject().put("line-color", new JSONArray("[\"get\",\"color\"]")).put("line-width", 1.5)
                    )
            );
            // Tolerance 0 turns off geometry simplification, so the dash cut points computed in
            // buildRouteGeoJson keep their exact positions.
            sources.put("fox-car-route",
                    new JSONObject().put("type", "geojson").put("tolerance", 0).put("maxzoom", 18).put("lineMetrics", true).put("data", new JSONObject(buildRouteGeoJson(navigation)))
            );
            sources.put(
                    "fox-car-vehicle",
                    new JSONObject().put("type", "geojson").put("data", new JSONObject(
                            buildVehicleGeoJson(navigation, Intrinsics.areEqual(navigation.viewMode, "north") ? 0.0 : navigation.heading)
                    ))
            );
            sources.put(
                    "fox-car-context",
                    new JSONObject().put("type", "geojson").put("tolerance", 0).put("maxzoom", 22).put("data", new JSONObject(buildContextGeoJson(navigation)))
            );
            // Each shadow layer is wider (7.0 against 4.5) and is put before its line, so it draws
            // beneath it as a darker outline; the tail pair repeats the main pair on the same
            // source.
            orderedLayers.put(routeLineLayer("fox-car-route-line-shadow", "#174BA8", 7.0, 0.62));
            orderedLayers.put(routeLineLayer("fox-car-route-line", "#2379F5", 4.5, 1.0));
            orderedLayers.put(routeLineLayer("fox-car-route-line-tail-shadow", "#174BA8", 7.0, 0.62));
            orderedLayers.put(routeLineLayer("fox-car-route-line-tail", "#2379F5", 4.5, 1.0));
            // Traffic jams are context LineStrings that carry a trafficColor property and are
            // drawn in that color.
            orderedLayers.put(
                    new JSONObject()
                            .put("id", "fox-car-jams").put("type", "line").put("source", "fox-car-context")
                            .put("filter", new JSONArray("[\"all\",[\"==\",\"$type\",\"LineString\"],[\"has\",\"trafficColor\"]]"))
                            .put("layout", new JSONObject().put("line-cap", "round").put("line-join", "round"))
                            .put("paint", new JSONObject().put("line-width", 4.5).put("line-color", new JSONArray("[\"get\",\"trafficColor\"]")))
            );
            // The dark 8.0 casing is put before the white 7.0 line, leaving a 0.5 border on each
            // side of the arrow shaft; both show only from zoom 14 and only for shaft parts of
            // route maneuvers.
            for (TurnStyle turnStyle:
                    CollectionsKt.listOf(new TurnStyle[] {new TurnStyle("casing", "#174BA8", 8.0), new TurnStyle("line", "#FFFFFF", 7.0)})) {
                String suffix = (String)turnStyle.name;
                double width = ((Number)turnStyle.width).doubleValue();
                String color = (String)turnStyle.color;
                orderedLayers.put(
                    new JSONObject()
                            .put("id", "fox-car-turns-" + suffix).put("type", "line").put("source", "fox-car-context").put("minzoom", 14)
                            .put("filter", new JSONArray(
                                    "["
                                            + "\"all\","
                                            + "[\"==\",[\"get\",\"routeManeuver\"],true],"
                                            + "[\"==\",[\"get\",\"part\"],\"shaft\"]"
                                            + "]" ))
                            .put("layout", new JSONObject().put("line-cap", "butt").put("line-join", "round"))
                            .put("paint", new JSONObject().put("line-color", color).put("line-width", width))
                );

            }

            // The arrow head is a white filled polygon from the same context source, limited to
            // head parts of route maneuvers.
            orderedLayers.put(
                new JSONObject()
                        .put("id", "fox-car-turns-head").put("type", "fill").put("source", "fox-car-context").put("minzoom", 14)
                        .put("filter", new JSONArray("""
                                                      ["all",["==",["get","routeManeuver"],true],["==",["get","part"],"head"]]
                                                      """))
                         .put("paint", new JSONObject().put("fill-color", "#FFFFFF").put("fill-outline-color", "#FFFFFF")
                         .put("fill-antialias", true)
                                )
            );
            // Pins are context points that have an icon and are not route maneuvers. A maneuver
            // icon gets size 0.385 when marked next and 0.27 otherwise; any other icon gets 0.48
            // if its first 8 characters are fox-poi- and 0.55 if not, so fox-poi-fuel without a
            // maneuver gets 0.48. Label colors switch with darkTraffic.
            orderedLayers.put(
                    new JSONObject()
                            .put("id", "fox-car-context-pins").put("type", "symbol").put("source", "fox-car-context")
                            .put("filter", new JSONArray("""
                                    ["all",["==",["geometry-type"],"Point"],["has","icon"],["!=",["get","routeManeuver"],true]]
                                    """
                            ))
                            .put("layout", new JSONObject()
                                    .put("icon-image", new JSONArray("""
                                            ["get","icon"]
                                            """))
                                    .put("icon-size", new JSONArray("""
                                            ["case",["==",["get","maneuver"],true],["case",["==",["get","next"],true],0.385,0.27],["==",["slice",["get","icon"],0,8],"fox-poi-"],0.48,0.55]
                                            """))
                                    .put("icon-padding", 10).put("icon-pitch-alignment", "viewport").put("icon-rotation-alignment", "viewport")
                                    .put("icon-allow-overlap", false)
                                    .put("text-field", new JSONArray("""
                                            ["get","label"]
                                            """)).put("text-size", 14)
                                    .put("text-optional", true).put("text-font", new JSONArray().put("Noto Sans Regular"))
                                    .put("text-anchor", "top").put("text-offset", new JSONArray().put(0).put(1.6))
                                    .put("text-max-width", 12)
                            )
                            .put("paint", new JSONObject().put("text-color", darkTraffic ? "#F1F6FF" : "#20354C")
                                    .put("text-halo-color", darkTraffic ? "#142233" : "#FFFFFF")
                                    .put("text-halo-width", 2.5)
                            )
            );
            // Clearance signs are icon-less context points drawn as red text from zoom 11, allowed
            // to overlap so collisions hide none of them.
            orderedLayers.put(
                    new JSONObject()
                            .put("id", "fox-car-clearance-signs").put("type", "symbol").put("source", "fox-car-context").put("minzoom", 11)
                            .put("filter", new JSONArray("""
                                    ["all",["==","$type","Point"],["!has","icon"]]
                                    """))
                            .put("layout", new JSONObject().put("text-field", new JSONArray("""
                                    ["get","label"]
                                    """)).put("text-size", 15)
                                    .put("text-allow-overlap", true)
                            )
                            .put("paint", new JSONObject().put("text-color", "#D83140")
                                    .put("text-halo-color", "#FFFFFF")
                                    .put("text-halo-width", 3)
                            )
            );
            // The marker rotates by the bearing property from buildVehicleGeoJson relative to the
            // viewport; allow-overlap with ignore-placement keeps it drawn without blocking other
            // symbols.
            orderedLayers.put(
                    new JSONObject().put("id", "fox-car-vehicle-layer").put("type", "symbol").put("source", "fox-car-vehicle")
                            .put("layout", new JSONObject().put("icon-image", "fox-car-marker").put("icon-size", 0.64)
                                    .put("icon-rotate", new JSONArray().put("get").put("bearing"))
                                    .put("icon-allow-overlap", true).put("icon-ignore-placement", true).put("icon-rotation-alignment", "viewport")
                                    .put("icon-pitch-alignment", "viewport")
                            )
            );
            // These ids mark the layers moved as one block in the final pass; the emission zone,
            // pin, clearance sign and vehicle layers are not in the set and stay at the end.
            Set<String> routeLayerIds = SetsKt.setOf(new String[]{
                    "fox-car-route-line-shadow", "fox-car-route-line", "fox-car-route-line-tail-shadow",
                    "fox-car-route-line-tail", "fox-car-jams",
                    "fox-car-turns-casing", "fox-car-turns-line", "fox-car-turns-head"
            });
            IndexRange layerIndices = IndexRanges.until(0, orderedLayers.length());
            // Collects the layer objects by index, then picks the route layers into signs in the
            // order they were appended.
            ArrayList<JSONObject> allLayers = new ArrayList<>(IterableCopies.sizeOrDefault(layerIndices));
            Iterator iterator = layerIndices.iterator();
            while (true) {
                IndexRangeIterator indexIterator = (IndexRangeIterator) iterator;
                if (!indexIterator.hasNext) {
                    break;
                }
                allLayers.add(orderedLayers.getJSONObject(indexIterator.nextInt()));
            }
            List<JSONObject> signs = new ArrayList<>();
            for (JSONObject layer: allLayers) {
                if (routeLayerIds.contains(layer.optString("id"))) {
                    signs.add(layer);
                }
            }
            // Route layers go below the first 3D or road-label layer
            JSONArray result = new JSONArray();
            // Rebuilds the list without the route layers and re-emits them as one block just
            // before whichever comes first: a fill-extrusion layer or a transportation_name layer.
            // t becomes 1 so this happens once. For example, base [background, road, labels
            // (transportation_name), buildings (fill-extrusion)] gives [background, road, route
            // block, labels, buildings, emission and overlay layers].
            for (int index = 0, layerCount=orderedLayers.length(); index < layerCount; index++) {
                JSONObject layer = orderedLayers.getJSONObject(index);
                if (routeLayerIds.contains(layer.optString("id"))) {
                    continue;
                }
                if (t == 0) {
                    if (Intrinsics.areEqual(layer.optString("type"), "fill-extrusion")) {
                        for (JSONObject sign:
                        signs) {
                            result.put(sign);
                        }
                        t = 1;
                    } else if (Intrinsics.areEqual(layer.optString("source-layer"), "transportation_name")) {
                        for (JSONObject sign:
                                signs) {
                            result.put(sign);
                        }
                        t = 1;
                    }

                }
                result.put(layer);
            }
            // With no such layer, the route block goes at the very end, after the overlay layers.
            if (t == 0) {
                for (JSONObject sign:
                        signs) {
                    result.put(sign);
                }
            }
            // put replaces the layers array in the parsed root, so all other style keys pass
            // through unchanged.
            String json = root.put("layers", result).toString();
            json.getClass();
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns GeoJSON text for the route source, or an empty FeatureCollection whenever the route
     * should not be drawn.
     */
    public static String buildRouteGeoJson(NavigationSnapshot navigation) {
        try {
            navigation.getClass();
            // The route is drawn while a preview is ready or navigation is active, except when
            // navigation is active with zero remaining stops.
            if ((navigation.previewReady || navigation.active)) {
                if (!navigation.active || navigation.remainingStops != 0) {
                    List<RoutePoint> route = (List<RoutePoint>) navigation.route;
                    route.getClass();
                    JSONArray lines = new JSONArray();
                    // With fewer than two points there is no segment to split, so features stays
                    // empty.
                    if (route.size() < 2) {
                        String json = new JSONObject().put("type", "FeatureCollection").put("features", lines).toString();
                        json.getClass();
                        return json;
                    }
                    // Splits the route into pieces of fixed Mercator length
                    IndexHolder dashIndex = new IndexHolder();
                    ArrayHolder line = new ArrayHolder();
                    line.value = new JSONArray().put(new JSONArray().put(route.get(0).longitude).put(route.get(0).latitude));
                    double routeOffset = 0.0;
                    for (int index = 1, length = route.size(); index < length; ) {
                        RoutePoint previous = route.get(index - 1);
                        RoutePoint current = route.get(index);
                        double lonDelta = current.longitude - previous.longitude;
                        double latDelta = Mercator.mercatorY(current.latitude) - Mercator.mercatorY(previous.latitude);
                        // x is longitude in radians and y comes from mercatorY; adding
                        // routeOffset, the cumulative length up to the previous point, makes
                        // segmentLength the cumulative length up to current.
                        double segmentLength = Math.hypot(latDelta, Math.PI * lonDelta / 180.0) + routeOffset;
                        // Cut k sits (k+1) fixed steps along the route, and every cut that falls
                        // before the current point is made within this segment. For example,
                        // routeOffset 0 and segmentLength 2.5 steps give cuts at 1 and 2 steps,
                        // with segmentRatio 0.4 and 0.8.
                        for (; ((dashIndex.value + 1) * 7.83927971443699e-05) < segmentLength; ) {
                            double ratio = (dashIndex.value + 1) * 7.83927971443699e-05;
                            double segmentRatio = (ratio - routeOffset) / (segmentLength - routeOffset);
                            // Latitude is interpolated linearly in Mercator y and mapped back to
                            // degrees with 2·atan(e^y) − π/2, while longitude is interpolated
                            // directly.
                            double latitude = 180.0 * (Math.atan(Math.exp(Mercator.mercatorY(previous.latitude) + (latDelta * segmentRatio))) * 2.0 - 1.5707963267948966) / Math.PI;
                            double longitude = previous.longitude + ((lonDelta) * segmentRatio);
                            JSONArray point = new JSONArray().put(longitude).put(latitude);
                            ((JSONArray)line.value).put(point);
                            // The open piece ends at the cut point and goes to flushSegment with
                            // the current dash index; the next piece starts at that same point, so
                            // the pieces meet without gaps.
                            Mercator.flushSegment(line, lines, dashIndex);
                            ++dashIndex.value;
                            line.value = new JSONArray().put(point);
                        }
                        (((JSONArray)line.value)).put(new JSONArray().put(current.longitude).put(current.latitude));
                        ++index;
                        routeOffset = segmentLength;
                    }
                    // The trailing piece after the last cut is flushed as well.
                    Mercator.flushSegment(line, lines, dashIndex);
                    String json = new JSONObject().put("type", "FeatureCollection").put("features", lines).toString();
                    json.getClass();
                    return json;
                }
            }
            return "{\"type\":\"FeatureCollection\",\"features\":[]}";
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a round-capped line layer on the fox-car-route source; the four route layers differ
     * only in id, color, width and opacity.
     */
    public static JSONObject routeLineLayer(String id, String color, double width, double opacity) throws JSONException {
        return new JSONObject()
                    .put("id", id).put("type", "line").put("source", "fox-car-route")
                    .put("layout", new JSONObject().put("line-cap", "round").put("line-join", "round"))
                    .put(
                            "paint",
                            new JSONObject().put("line-color", color).put("line-width", width).put("line-opacity", opacity)
                    );
    }

    /**
     * Filters the context FeatureCollection held in navigation.mapOverlays, dropping expired
     * driver reports and friend icons, maneuvers already passed and distant parking.
     */
    public static String buildContextGeoJson(NavigationSnapshot navigation) {
        try {
            double progressMeters = navigation.routeProgressMeters;
            JSONObject context = new JSONObject(navigation.mapOverlays);
            JSONArray features = context.optJSONArray("features");
            // Without a features array, the overlays are returned re-serialized and unfiltered.
            if (features == null) {
                String json = context.toString();
                json.getClass();
                return json;
            }
            JSONArray filtered = new JSONArray();
            // now is read once, so every expiry check in one call compares against the same
            // instant.
            long now = System.currentTimeMillis();
            for (int index = 0, length = features.length(); index < length; index++) {
                JSONObject feature = features.optJSONObject(index);
                if (feature == null) continue;
                JSONObject properties = feature.optJSONObject("properties");
                // optLong turns a missing expiresUnixMs into 0, so a driver report without it
                // counts as expired and is dropped.
                if (properties != null && properties.optBoolean("driverReport") && properties.optLong("expiresUnixMs", 0L) <= now) {
                    continue;
                }
                if (properties != null) {
                    String icon = properties.optString("icon");
                    // Items with a fox-car-friend- icon expire by the same rule, whatever their
                    // driverReport flag.
                    if (icon != null && (StringsKt.startsWith(icon, "fox-car-friend-", false) && properties.optLong("expiresUnixMs", 0L) <= now)) {
                        continue;
                    }
                }
                // A maneuver or route maneuver whose routeMeters is below the current progress
                // lies behind the vehicle and is dropped; a missing routeMeters defaults to
                // positive infinity, so the item is kept.
                if ((properties != null && properties.optBoolean("maneuver") && properties.optDouble("routeMeters", Double.POSITIVE_INFINITY) < progressMeters)
                    || (properties != null && properties.optBoolean("routeManeuver") && properties.optDouble("routeMeters", Double.POSITIVE_INFINITY) < progressMeters)) {
                    continue;
                }
                // Parking is only shown within 250 m of the vehicle
                if ((properties != null && properties.optBoolean("parking"))
                    || (properties != null && properties.optString("icon") != null
                        && StringsKt.startsWith(properties.optString("icon"), "fox-poi-parking", false))) {
                    // A parking item needs a geometry with coordinates, and one without them is
                    // dropped rather than shown.
                    JSONObject geometry = feature.optJSONObject("geometry");
                    if (geometry == null) {
                        continue;
                    }
                    JSONArray coordinates = geometry.optJSONArray("coordinates");
                    if (coordinates == null) {
                        continue;
                    }
                    double cLat = navigation.latitude;
                    double cLon = navigation.longitude;
                    // GeoJSON coordinates run [longitude, latitude], and optDouble gives NaN for a
                    // missing entry.
                    double lat = coordinates.optDouble(1);
                    double lon = coordinates.optDouble(0);
                    // abs(x) <= MAX_VALUE is false for NaN and infinities, so non-finite
                    // coordinates and ones outside ±90 latitude or ±180 longitude are dropped.
                    if (!(Math.abs(cLat) <= Double.MAX_VALUE) || !(Math.abs(cLon) <= Double.MAX_VALUE) || !(Math.abs(lat) <= Double.MAX_VALUE) || !(Math.abs(lon) <= Double.MAX_VALUE)
                            || !(Math.abs(cLat) <= 90.0) || !(Math.abs(lat) <= 90.0)
                            || !(Math.abs(cLon) <= 180.0) || !(Math.abs(lon) <= 180.0)) {
                        continue;
                    }
                    double dLat = Math.toRadians(lat - cLat);
                    double dLon = Math.toRadians(lon - cLon);
                    double a = Math.pow(Math.sin(dLat / 2.0), 2.0) + Math.cos(Math.toRadians(cLat)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2.0), 2.0);
                    // Haversine great-circle distance in meters; coerceIn keeps a within [0, 1] so
                    // rounding cannot push the asin argument past 1.
                    double dMeters = 1.2742E07 * Math.asin(Math.sqrt(RangesKt.coerceIn(a, 0.0, 1.0)));
                    // Written as !(d <= 250), so a NaN distance is dropped too.
                    if (!(dMeters <= 250.0)) {
                        continue;
                    }
                }
                filtered.put(feature);
            }
            String json = context.put("features", filtered).toString();
            json.getClass();
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the icon-image expression fox-poi-<kind>, plus -on when the feature is listed. kind
     * comes from the class (fuel or lodging), otherwise it is fuel for subclass fuel and lodging
     * for anything else. -on is added when the feature's osm_id, else its id property, else its
     * feature id is in routePoiIds, so class lodging with a listed id gives fox-poi-lodging-on.
     */
    public static JSONArray poiIconExpression(NavigationSnapshot navigation) {
        try {
            // Without routePoiIds the literal list is empty, so no icon gets the -on suffix.
            JSONArray routeIds = new JSONObject(navigation.mapOverlays).optJSONArray("routePoiIds");
            if (routeIds == null) {
                routeIds = new JSONArray();
            }
            // routeIds is spliced into the expression text through JSONArray.toString to form the
            // literal list.
            return new JSONArray("""
                    ["concat","fox-poi-",["match",["get","class"],"fuel","fuel","lodging","lodging",["match",["get","subclass"],"fuel","fuel","lodging"]],["case",["in",["coalesce",["get","osm_id"],["get","id"],["id"]],["literal","""
                    + routeIds
                    + """
                    ]],"-on",""]]""");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns a GeoJSON Point feature at the vehicle position that carries its bearing relative to
     * mapBearing.
     */
    public static String buildVehicleGeoJson(NavigationSnapshot navigation, double mapBearing) {
        try {
            // For example, heading 350 on map bearing 10 gives (340 + 540) % 360 − 180 = −20. For
            // a difference of −370, Java's % gives −10, and 530 % 360 − 180 = −10. A non-finite
            // heading or map bearing yields bearing 0.
            double carBearing = navigation.heading;
            // Bearing relative to the map, normalized to [-180, 180)
            JSONObject vehicleJson = new JSONObject()
                    .put("type", "Feature")
                    .put(
                            "properties",
                            new JSONObject().put("bearing", Math.abs(carBearing) <= Double.MAX_VALUE && Math.abs(mapBearing) <= Double.MAX_VALUE ? ((carBearing - mapBearing) % 360.0 + 540.0) % 360.0 - 180.0 : 0.0)
                    );
            // GeoJSON Point coordinates put longitude first.
            JSONArray coordinates = new JSONArray().put(navigation.longitude).put(navigation.latitude);
            coordinates.getClass();
            String json = vehicleJson.put("geometry", new JSONObject().put("type", "Point").put("coordinates", coordinates)).toString();
            json.getClass();
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
