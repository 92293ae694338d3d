/*
 * Checks the routing configuration and the JSON models used with the routing engines. The first
 * test compares configs from ValhallaConfigBuilder.setTilePath and MainActivity.buildConfig
 * against the builder's DEFAULT, by value where a field is set and by identity where a section is
 * shared. The second reads JSON with snake_case and hyphenated keys through Moshi, writes it back
 * and reads it again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valhalla.api.models.Administrative;
import com.valhalla.api.models.RouteRequest;
import com.valhalla.config.models.Mjolnir;
import com.valhalla.config.models.ServiceLimits;
import com.valhalla.config.models.ValhallaConfig;
import com.osrm.api.models.Annotation;
import com.osrm.api.models.NearestWaypoint;
import com.quaririo.foxtms_navigation.MainActivity;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class ValhallaRoutingTest {
    /**
     * The Kotlin reflection adapter lets Moshi build the Kotlin model classes and map their fields
     * to the JSON names they declare.
     */
    private static final Moshi MOSHI = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

    @Test
    public void tilePathAndBuildConfigCopyTheDefaultsAroundThePathsTheySet() {
        ValhallaConfigBuilder builder = new ValhallaConfigBuilder();
        builder.setTilePath("/data/valhalla_tiles.tar");
        // setTilePath fills tileExtract and blanks tileDir; the rest of mjolnir is copied from
        // DEFAULT, while serviceLimits and thor are the DEFAULT objects themselves.
        ValhallaConfig pack = builder.config;
        Mjolnir defaults = ValhallaConfigBuilder.DEFAULT.mjolnir;
        assertEquals("/data/valhalla_tiles.tar", pack.mjolnir.tileExtract);
        assertEquals("", pack.mjolnir.tileDir);
        assertEquals(defaults.timezone, pack.mjolnir.timezone);
        assertSame(ValhallaConfigBuilder.DEFAULT.serviceLimits, pack.serviceLimits);
        assertSame(ValhallaConfigBuilder.DEFAULT.thor, pack.thor);

        // MainActivity.buildConfig for a store's tile directory.
        ServiceLimits l = ValhallaConfigBuilder.DEFAULT.serviceLimits;
        // buildConfig sets tileDir and leaves both extracts and the cache size null, turns
        // allowHardExclusions on, and keeps the other limits, with maxRadius equal and truck,
        // trace and loki shared with DEFAULT.
        ValhallaConfig built = MainActivity.buildConfig(new File("/tiles"));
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
    public void modelsRoundTripThroughMoshiUnderTheirJsonNames() throws Exception {
        String json = "{\"locations\":[{\"lat\":52.1,\"lon\":21.2,\"type\":\"break_through\",\"heading_tolerance\":45}],"
                + "\"costing\":\"truck\",\"costing_options\":{\"truck\":{\"axle_load\":11.5,\"hazmat\":true}},"
                + "\"units\":\"miles\",\"language\":\"pl-PL\",\"shape_format\":\"polyline6\"}";
        // Snake_case keys fill the camelCase getters, and strings such as "truck", "break_through"
        // and "miles" decode to enum constants.
        RouteRequest request = MOSHI.adapter(RouteRequest.class).fromJson(json);
        assertEquals(Costing.TRUCK, request.getCosting());
        assertEquals(WaypointType.BREAK_THROUGH, request.getLocations().get(0).getType());
        assertEquals(Integer.valueOf(45), request.getLocations().get(0).getHeadingTolerance());
        assertEquals(11.5, request.getCostingOptions().getTruck().getAxleLoad(), 0);
        assertEquals(DistanceUnit.MILES, request.getUnits());
        String back = MOSHI.adapter(RouteRequest.class).toJson(request);
        // Reading the written JSON gives an equal request, so no field is lost on the way out.
        assertEquals(request, MOSHI.adapter(RouteRequest.class).fromJson(back));
        assertTrue(back, back.contains("\"heading_tolerance\":45") && back.contains("\"axle_load\":11.5")
                && back.contains("\"language\":\"pl-PL\"") && back.contains("\"shape_format\":\"polyline6\""));

        // The hyphenated key maps to getIso31661 in both directions.
        Administrative admin = MOSHI.adapter(Administrative.class).fromJson("{\"iso_3166-1\":\"PL\",\"country\":\"Poland\"}");
        assertEquals("PL", admin.getIso31661());
        assertTrue(MOSHI.adapter(Administrative.class).toJson(admin).contains("\"iso_3166-1\":\"PL\""));

        // Map node IDs pass the 32-bit range and segment weights are fractional.
        Annotation annotation = MOSHI.adapter(Annotation.class).fromJson("{\"nodes\":[4294967296,12],\"weight\":[1.5,2.25]}");
        // 4294967296 is 2^32, so it only fits as a Long, and NearestWaypoint decodes the same
        // value the same way.
        assertEquals(Arrays.asList(4294967296L, 12L), annotation.getNodes());
        assertEquals(Arrays.asList(1.5, 2.25), annotation.getWeight());
        assertEquals(Arrays.asList(4294967296L), MOSHI.adapter(NearestWaypoint.class).fromJson("{\"nodes\":[4294967296]}").getNodes());
    }
}
