// Stand-in for the native Valhalla routing engine, which cannot be had here (see below).
package unnamed;

import android.content.Context;

import com.valhalla.api.models.RouteLeg;
import com.valhalla.api.models.RouteManeuver;
import com.valhalla.api.models.RouteRequest;
import com.valhalla.api.models.RouteResponse;
import com.valhalla.api.models.RouteResponseTrip;
import com.valhalla.api.models.RouteSummary;
import com.valhalla.api.models.RoutingResponseWaypoint;
import com.valhalla.api.models.RoutingWaypoint;
import com.valhalla.api.models.SimpleRoutingWaypoint;
import com.valhalla.config.models.Mjolnir;
import com.valhalla.config.models.ValhallaConfig;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native Valhalla routing engine (C++, not to be had here). Like the engine it
 * opens the tile extract (or tile directory) that the config's mjolnir section names, and fails
 * as the engine does when there are no tiles. It knows no roads: a route runs straight between
 * the request's locations, lengths are great-circle distances and every edge has the costing's
 * assumed speed, which trace attributes also report as the speed limit.
 */
public final class ValhallaRouter implements Closeable {
    private static final Moshi MOSHI = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    private static final double EARTH_RADIUS_KM = 6371.0088;
    private static final double KM_PER_MILE = 1.609344;
    private static final String[] DIRECTIONS =
            {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};

    private final RandomAccessFile tileExtract;
    private final boolean hasTiles;
    private volatile boolean closed;

    public ValhallaRouter(Context context, ValhallaConfig config) {
        Mjolnir mjolnir = config.mjolnir;
        RandomAccessFile extract = null;
        if (mjolnir != null && mjolnir.tileExtract != null && !mjolnir.tileExtract.isEmpty()) {
            try {
                extract = new RandomAccessFile(mjolnir.tileExtract, "r");
            } catch (FileNotFoundException e) {
                // The engine only logs an unreadable extract and falls back to the tile directory.
            }
        }
        tileExtract = extract;
        // Only checks that the tile directory exists, so an empty directory counts as having tiles
        // here, whereas the engine, finding no tiles in it, fails each request with "No suitable
        // edges near location".
        hasTiles = extract != null || (mjolnir != null && mjolnir.tileDir != null
                && !mjolnir.tileDir.isEmpty() && new File(mjolnir.tileDir).isDirectory());
    }

    /** Answers a Valhalla route request (JSON) with a Valhalla route response (JSON). */
    public String route(String requestJson) {
        RouteRequest request = parse(RouteRequest.class, requestJson);
        List<RoutingWaypoint> locations = request.getLocations();
        if (locations.size() < 2) {
            throw new IllegalArgumentException("Insufficient number of locations provided");
        }
        checkTiles();
        Costing costing = request.getCosting();
        DistanceUnit units = request.getUnits() != null ? request.getUnits() : DistanceUnit.KILOMETERS;
        double precision = request.getShapeFormat() == ShapeFormat.POLYLINE5 ? 1e5 : 1e6;
        List<RoutingResponseWaypoint> waypoints = new ArrayList<>();
        List<RouteLeg> legs = new ArrayList<>();
        List<double[]> all = new ArrayList<>(), points = new ArrayList<>();
        double time = 0, length = 0;
        for (int i = 0; i < locations.size(); i++) {
            RoutingWaypoint location = locations.get(i);
            WaypointType type = location.getType() != null ? location.getType() : WaypointType.BREAK;
            waypoints.add(new RoutingResponseWaypoint(location.getLat(), location.getLon(), type, i));
            all.add(new double[]{location.getLat(), location.getLon()});
            points.add(all.get(i));
            // Legs end at break locations; through and via locations only shape the leg.
            boolean legEnd = type == WaypointType.BREAK || type == WaypointType.BREAK_THROUGH;
            if (i > 0 && (legEnd || i == locations.size() - 1)) {
                RouteLeg leg = leg(points, costing, units, precision);
                legs.add(leg);
                time += leg.getSummary().getTime();
                length += leg.getSummary().getLength();
                points = new ArrayList<>();
                points.add(all.get(i));
            }
        }
        double[] box = bounds(all);
        RouteResponseTrip trip = new RouteResponseTrip(0, "Found route between points", units,
                request.getLanguage() != null ? request.getLanguage() : Language.EN_US, waypoints, legs,
                new RouteSummary(time, length, box[0], box[1], box[2], box[3]));
        return MOSHI.adapter(RouteResponse.class).toJson(new RouteResponse(trip, request.getId()));
    }

    /**
     * Answers a Valhalla trace_attributes request (JSON, with a "shape" of points) with its edges,
     * one between each two consecutive points, each with length, speed and speed_limit.
     */
    public String traceAttributes(String requestJson) {
        TraceRequest request = parse(TraceRequest.class, requestJson);
        if (request.shape == null || request.shape.size() < 2) {
            throw new IllegalArgumentException("Insufficient shape provided");
        }
        checkTiles();
        Costing costing = request.costing != null ? request.costing : Costing.AUTO;
        DistanceUnit units = request.units != null ? request.units : DistanceUnit.KILOMETERS;
        long speed = Math.round(convert(speedKmh(costing), units));
        List<Object> edges = new ArrayList<>();
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i < request.shape.size(); i++) {
            SimpleRoutingWaypoint point = request.shape.get(i);
            points.add(new double[]{point.getLat(), point.getLon()});
            if (i == 0) {
                continue;
            }
            Map<String, Object> edge = new LinkedHashMap<>();
            edge.put("length", convert(distanceKm(points.get(i - 1), points.get(i)), units));
            edge.put("speed", speed);
            edge.put("speed_limit", speed);
            edge.put("travel_mode", travelMode(costing));
            edge.put("begin_shape_index", i - 1);
            edge.put("end_shape_index", i);
            edges.add(edge);
        }
        // The response carries only edges, shape and units, while the engine's trace_attributes
        // response also has further fields such as admins.
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("edges", edges);
        response.put("shape", encodePolyline(points, 1e6));
        response.put("units", units);
        return MOSHI.adapter(Object.class).toJson(response);
    }

    @Override
    public void close() {
        closed = true;
        if (tileExtract != null) {
            try {
                tileExtract.close();
            } catch (IOException ignored) {
                // Nothing is written to the extract, so a failed close loses nothing.
            }
        }
    }

    /** Body of a trace_attributes request, as far as the stand-in reads it. */
    static final class TraceRequest {
        List<SimpleRoutingWaypoint> shape;
        Costing costing;
        DistanceUnit units;
    }

    private static <T> T parse(Class<T> type, String json) {
        try {
            T value = MOSHI.adapter(type).fromJson(json);
            if (value != null) {
                return value;
            }
        } catch (IOException | JsonDataException e) {
            throw new IllegalArgumentException("Failed to parse json request: " + e.getMessage(), e);
        }
        throw new IllegalArgumentException("Failed to parse json request");
    }

    private void checkTiles() {
        if (closed) {
            throw new IllegalStateException("ValhallaRouter is closed");
        }
        if (!hasTiles) {
            throw new IllegalStateException("No suitable edges near location");
        }
    }

    private static RouteLeg leg(List<double[]> points, Costing costing, DistanceUnit units, double precision) {
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            km += distanceKm(points.get(i - 1), points.get(i));
        }
        double time = km / speedKmh(costing) * 3600;
        double length = convert(km, units);
        TravelMode mode = travelMode(costing);
        String verb = mode == TravelMode.PEDESTRIAN ? "Walk" : mode == TravelMode.BICYCLE ? "Bike" : "Drive";
        int last = points.size() - 1;
        List<RouteManeuver> maneuvers = new ArrayList<>();
        // Each leg gets just two maneuvers, a start and an arrival, while the engine adds one at
        // every turn along the roads it follows.
        maneuvers.add(maneuver(1, verb + " " + DIRECTIONS[direction(points.get(0), points.get(1))] + ".",
                time, length, 0, last, mode, travelType(costing)));
        maneuvers.add(maneuver(4, "You have arrived at your destination.", 0, 0, last, last, mode,
                travelType(costing)));
        double[] box = bounds(points);
        return new RouteLeg(maneuvers, new RouteSummary(time, length, box[0], box[1], box[2], box[3]),
                encodePolyline(points, precision));
    }

    private static RouteManeuver maneuver(int type, String instruction, double time, double length,
                                          int begin, int end, TravelMode mode, TravelType travelType) {
        // All further maneuver fields are left null, while the engine fills fields such as street
        // names and verbal instructions where it has them.
        return new RouteManeuver(type, instruction, time, length, begin, end, mode, travelType, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null);
    }

    /** Bounding box of lat/lon points: min lat, max lat, min lon, max lon. */
    private static double[] bounds(List<double[]> points) {
        double[] box = {90, -90, 180, -180};
        for (double[] p : points) {
            box[0] = Math.min(box[0], p[0]);
            box[1] = Math.max(box[1], p[0]);
            box[2] = Math.min(box[2], p[1]);
            box[3] = Math.max(box[3], p[1]);
        }
        return box;
    }

    private static double speedKmh(Costing costing) {
        switch (costing) {
            case PEDESTRIAN:
            case MULTIMODAL:
                return 5.1;
            case BICYCLE:
            case BIKESHARE:
                return 18;
            case MOTOR_SCOOTER:
                return 35;
            case BUS:
                return 45;
            case TRUCK:
                return 55;
            default:
                return 60;
        }
    }

    private static TravelMode travelMode(Costing costing) {
        switch (costing) {
            case PEDESTRIAN:
            case MULTIMODAL:
                return TravelMode.PEDESTRIAN;
            case BICYCLE:
            case BIKESHARE:
                return TravelMode.BICYCLE;
            default:
                return TravelMode.DRIVE;
        }
    }

    private static TravelType travelType(Costing costing) {
        switch (costing) {
            case PEDESTRIAN:
            case MULTIMODAL:
                return TravelType.FOOT;
            case BICYCLE:
            case BIKESHARE:
                return TravelType.ROAD;
            case MOTOR_SCOOTER:
                return TravelType.MOTOR_SCOOTER;
            case MOTORCYCLE:
                return TravelType.MOTORCYCLE;
            case BUS:
                return TravelType.BUS;
            case TRUCK:
                return TravelType.TRACTOR_TRAILER;
            default:
                return TravelType.CAR;
        }
    }

    private static double convert(double km, DistanceUnit units) {
        return units == DistanceUnit.MILES ? km / KM_PER_MILE : km;
    }

    /** Haversine distance between two lat/lon points, in kilometres. */
    private static double distanceKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Index into DIRECTIONS of the initial bearing from a to b. */
    private static int direction(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]), dLon = Math.toRadians(b[1] - a[1]);
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        return (int) Math.round((bearing + 360) % 360 / 45) % 8;
    }

    /** Encoded polyline (precision 1e5 or 1e6) of lat/lon points. */
    private static String encodePolyline(List<double[]> points, double precision) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * precision), lon = Math.round(p[1] * precision);
            encodeValue(out, lat - lastLat);
            encodeValue(out, lon - lastLon);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static void encodeValue(StringBuilder out, long value) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
