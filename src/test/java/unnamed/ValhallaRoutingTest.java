package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalvorix.api.models.Administrative;
import com.jalvorix.api.models.RouteLeg;
import com.jalvorix.api.models.RouteRequest;
import com.jalvorix.api.models.RouteResponse;
import com.jalvorix.config.models.Mjolnir;
import com.jalvorix.config.models.ServiceLimits;
import com.jalvorix.config.models.ValhallaConfig;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValhallaRoutingTest {
    private static final Moshi MOSHI = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ValhallaRouter routerForPack() throws Exception {
        File pack = folder.newFile("valhalla_tiles.tar");
        Files.write(pack.toPath(), new byte[1024]);
        ValhallaConfigBuilder builder = new ValhallaConfigBuilder();
        builder.setTilePath(pack.getAbsolutePath());
        return new ValhallaRouter(null, builder.config);
    }

    @Test
    public void tilePathAndBuildConfigCopyTheDefaultsAroundThePathsTheySet() {
        ValhallaConfigBuilder builder = new ValhallaConfigBuilder();
        builder.setTilePath("/data/valhalla_tiles.tar");
        ValhallaConfig pack = builder.config;
        Mjolnir defaults = ValhallaConfigBuilder.DEFAULT.mjolnir;
        assertEquals("/data/valhalla_tiles.tar", pack.mjolnir.tileExtract);
        assertEquals("", pack.mjolnir.tileDir);
        assertEquals(defaults.timezone, pack.mjolnir.timezone);
        assertSame(ValhallaConfigBuilder.DEFAULT.serviceLimits, pack.serviceLimits);
        assertSame(ValhallaConfigBuilder.DEFAULT.thor, pack.thor);

        // The steps of MainActivity.buildConfig for a store's tile directory.
        ValhallaConfig base = new ValhallaConfigBuilder().config;
        ValhallaConfig config = ValhallaConfig.copy(base, Mjolnir.copy(base.mjolnir, "/tiles", null, -2097153), null, 495);
        ServiceLimits l = config.serviceLimits;
        ServiceLimits limits = l.copy(Boolean.TRUE, l.auto, l.bicycle, l.bikeshare, l.bus, l.centroid, l.hierarchyLimits,
                l.isochrone, l.maxAlternates, l.maxDistanceDisableHierarchyCulling, l.maxExcludeLocations,
                l.maxExcludePolygonsLength, l.maxLinearCostEdges, l.maxRadius, l.maxReachability, l.maxTimedepDistance,
                l.maxTimedepDistanceMatrix, l.minResample, l.motorScooter, l.motorcycle, l.multimodal, l.pedestrian,
                l.skadi, l.status, l.taxi, l.trace, l.transit, l.truck);
        ValhallaConfig built = ValhallaConfig.copy(config, Mjolnir.copy(config.mjolnir, "/tiles", null, -1155661829), limits, 431);
        assertEquals("/tiles", built.mjolnir.tileDir);
        assertNull(built.mjolnir.tileExtract);
        assertNull(built.mjolnir.trafficExtract);
        assertNull(built.mjolnir.maxCacheSize);
        assertEquals(defaults.timezone, built.mjolnir.timezone);
        assertEquals(defaults.admin, built.mjolnir.admin);
        assertEquals(Boolean.TRUE, built.serviceLimits.allowHardExclusions);
        assertEquals(l.maxRadius, built.serviceLimits.maxRadius);
        assertSame(l.truck, built.serviceLimits.truck);
        assertSame(ValhallaConfigBuilder.DEFAULT.serviceLimits.trace, built.serviceLimits.trace);
        assertSame(ValhallaConfigBuilder.DEFAULT.loki, built.loki);
    }

    @Test
    public void routeRunsBetweenTheRequestedLocations() throws Exception {
        ValhallaRouter router = routerForPack();
        String json = router.route("{\"locations\":[{\"lat\":52.2297,\"lon\":21.0122},{\"lat\":50.0647,\"lon\":19.945}],"
                + "\"costing\":\"truck\",\"units\":\"kilometers\",\"language\":\"pl-PL\",\"id\":\"r1\"}");
        router.close();
        RouteResponse response = MOSHI.adapter(RouteResponse.class).fromJson(json);
        assertEquals("r1", response.getId());
        assertEquals(Language.PL_PL, response.getTrip().getLanguage());
        assertEquals(1, response.getTrip().getLegs().size());
        RouteLeg leg = response.getTrip().getLegs().get(0);
        // Warsaw to Krakow is about 252 km as the crow flies; a truck is assumed at 55 km/h.
        assertEquals(252.2, leg.getSummary().getLength(), 0.5);
        assertEquals(leg.getSummary().getLength() / 55 * 3600, response.getTrip().getSummary().getTime(), 1e-6);
        assertEquals(50.0647, leg.getSummary().getMinLat(), 1e-9);
        assertEquals(TravelType.TRACTOR_TRAILER, leg.getManeuvers().get(0).getTravelType());
        assertEquals("Drive south.", leg.getManeuvers().get(0).getInstruction());
        assertEquals(4, leg.getManeuvers().get(1).getType());
        // polyline6 of the two points
        assertEquals("gczrbBomnag@noccC~jc`A", leg.getShape());
    }

    @Test
    public void traceAttributesGivesAnEdgeWithSpeedLimitBetweenEachTwoPoints() throws Exception {
        ValhallaRouter router = routerForPack();
        String json = router.traceAttributes("{\"shape\":[{\"lat\":52.0,\"lon\":21.0},{\"lat\":52.01,\"lon\":21.0},"
                + "{\"lat\":52.02,\"lon\":21.0}],\"costing\":\"auto\",\"units\":\"kilometers\",\"shape_match\":\"map_snap\"}");
        Map<?, ?> response = MOSHI.adapter(Map.class).fromJson(json);
        java.util.List<?> edges = (java.util.List<?>) response.get("edges");
        assertEquals(2, edges.size());
        Map<?, ?> second = (Map<?, ?>) edges.get(1);
        assertEquals(60.0, second.get("speed_limit"));
        assertEquals(1.112, (Double) second.get("length"), 0.001);
        assertEquals(2.0, second.get("end_shape_index"));
        assertEquals("kilometers", response.get("units"));
    }

    @Test
    public void badRequestsAndMissingTilesFailLikeTheEngine() throws Exception {
        ValhallaRouter router = routerForPack();
        IllegalArgumentException noLocations = assertThrows(IllegalArgumentException.class,
                () -> router.route("{\"locations\":[],\"costing\":\"auto\"}"));
        assertEquals("Insufficient number of locations provided", noLocations.getMessage());
        assertThrows(IllegalArgumentException.class, () -> router.route("{\"costing\":\"auto\"}"));
        assertThrows(IllegalArgumentException.class, () -> router.traceAttributes("{\"shape\":[{\"lat\":1,\"lon\":2}]}"));

        ValhallaConfigBuilder builder = new ValhallaConfigBuilder();
        builder.setTilePath(new File(folder.getRoot(), "missing.tar").getPath());
        ValhallaRouter noTiles = new ValhallaRouter(null, builder.config);
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> noTiles.route("{\"locations\":[{\"lat\":1,\"lon\":2},{\"lat\":1.1,\"lon\":2}],\"costing\":\"auto\"}"));
        assertEquals("No suitable edges near location", missing.getMessage());
    }

    @Test
    public void modelsRoundTripThroughMoshiUnderTheirJsonNames() throws Exception {
        String json = "{\"locations\":[{\"lat\":52.1,\"lon\":21.2,\"type\":\"break_through\",\"heading_tolerance\":45}],"
                + "\"costing\":\"truck\",\"costing_options\":{\"truck\":{\"axle_load\":11.5,\"hazmat\":true}},"
                + "\"units\":\"miles\",\"language\":\"pl-PL\",\"shape_format\":\"polyline6\"}";
        RouteRequest request = MOSHI.adapter(RouteRequest.class).fromJson(json);
        assertEquals(Costing.TRUCK, request.getCosting());
        assertEquals(WaypointType.BREAK_THROUGH, request.getLocations().get(0).getType());
        assertEquals(Integer.valueOf(45), request.getLocations().get(0).getHeadingTolerance());
        assertEquals(11.5, request.getCostingOptions().getTruck().getAxleLoad(), 0);
        assertEquals(DistanceUnit.MILES, request.getUnits());
        String back = MOSHI.adapter(RouteRequest.class).toJson(request);
        assertEquals(request, MOSHI.adapter(RouteRequest.class).fromJson(back));
        assertTrue(back, back.contains("\"heading_tolerance\":45") && back.contains("\"axle_load\":11.5")
                && back.contains("\"language\":\"pl-PL\"") && back.contains("\"shape_format\":\"polyline6\""));

        Administrative admin = MOSHI.adapter(Administrative.class).fromJson("{\"iso_3166-1\":\"PL\",\"country\":\"Poland\"}");
        assertEquals("PL", admin.getIso31661());
        assertTrue(MOSHI.adapter(Administrative.class).toJson(admin).contains("\"iso_3166-1\":\"PL\""));
    }
}
