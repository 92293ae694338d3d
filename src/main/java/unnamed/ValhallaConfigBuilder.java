/*
 * Holds a ValhallaConfig that starts from a fixed default and can be rebuilt around a tile path.
 * DEFAULT is built once when the class loads, and each builder's config begins as that same
 * object. setTilePath reads the current config, derives a new Mjolnir section with Mjolnir.copy,
 * wraps it into a new top-level value with ValhallaConfig.copy, and stores the result. Each call
 * starts from whatever config holds, so calls build on one another: a second setTilePath works
 * from the value the first produced, and readers of config see the most recent result.
 */
package unnamed;

import com.valhalla.config.models.AdditionalData;
import com.valhalla.config.models.Httpd;
import com.valhalla.config.models.HttpdService;
import com.valhalla.config.models.Logging;
import com.valhalla.config.models.Loki;
import com.valhalla.config.models.LokiLogging;
import com.valhalla.config.models.LokiService;
import com.valhalla.config.models.LokiServiceDefaults;
import com.valhalla.config.models.Meili;
import com.valhalla.config.models.MeiliAuto;
import com.valhalla.config.models.MeiliBicycle;
import com.valhalla.config.models.MeiliDefault;
import com.valhalla.config.models.MeiliGrid;
import com.valhalla.config.models.MeiliMultimodal;
import com.valhalla.config.models.MeiliPedestrian;
import com.valhalla.config.models.MeiliService;
import com.valhalla.config.models.Mjolnir;
import com.valhalla.config.models.MjolnirDataProcessing;
import com.valhalla.config.models.Odin;
import com.valhalla.config.models.OdinMarkupFormatter;
import com.valhalla.config.models.OdinService;
import com.valhalla.config.models.ServiceLimits;
import com.valhalla.config.models.ServiceLimitsAuto;
import com.valhalla.config.models.ServiceLimitsBicycle;
import com.valhalla.config.models.ServiceLimitsBus;
import com.valhalla.config.models.ServiceLimitsCentroid;
import com.valhalla.config.models.ServiceLimitsIsochrone;
import com.valhalla.config.models.ServiceLimitsMultimodal;
import com.valhalla.config.models.ServiceLimitsPedestrian;
import com.valhalla.config.models.ServiceLimitsSkadi;
import com.valhalla.config.models.ServiceLimitsStatus;
import com.valhalla.config.models.ServiceLimitsTrace;
import com.valhalla.config.models.Statsd;
import com.valhalla.config.models.Thor;
import com.valhalla.config.models.ThorLogging;
import com.valhalla.config.models.ThorService;
import com.valhalla.config.models.ValhallaConfig;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Within this class, setTilePath is the only code that writes config after initialization. The
 * field is public, so other code can replace it directly.
 */
public final class ValhallaConfigBuilder {

    /**
     * The arguments follow the constructor's section order: additional data, httpd, loki, meili,
     * mjolnir, odin, service limits, statsd, thor. The Loki action list holds thirteen names, and
     * the Meili list nine. Both lists, and the Loki defaults' integer list, are wrapped in new
     * ArrayList, because Arrays.asList alone gives a fixed-size view. One ServiceLimits argument
     * and three Thor arguments are null, and the Meili, Mjolnir and Odin sections each get a
     * Logging built with no arguments. Because the object is shared, a change to its lists is seen
     * by every builder whose config still refers to it.
     */
    public static final ValhallaConfig DEFAULT = new ValhallaConfig(
            new AdditionalData("/custom_files/elevation_data"),
            new Httpd(new HttpdService(
                    28,
                    "ipc:///tmp/interrupt",
                    "tcp://*:8002",
                    "ipc:///tmp/loopback",
                    1,
                    -1
            )),
            new Loki(
                    new ArrayList<>(
                            Arrays.asList("locate", "route", "height", "sources_to_targets", "optimized_route", "isochrone", "trace_route", "trace_attributes", "transit_available", "expansion", "centroid", "status", "tile")
                    ),
                    new LokiLogging(
                            true,
                            "path_to_some_file.log",
                            100,
                            "std_out"
                    ),
                    new LokiService(
                            "ipc:///tmp/loki"
                    ),
                    new LokiServiceDefaults(
                            60,
                            50,
                            11,
                            new ArrayList<>(Arrays.asList(
                                    7, 7, 8, 11, 11, 12, 13, 14
                            )),
                            5,
                            0,
                            35000,
                            1000,
                            5
                    ),
                    true
            ),
            new Meili(
                    new MeiliAuto(50, 200),
                    new MeiliBicycle(
                            140
                    ),
                    new ArrayList<>(Arrays.asList(
                            "mode", "search_radius", "turn_penalty_factor", "gps_accuracy", "interpolation_distance", "sigma_z", "beta", "max_route_distance_factor", "max_route_time_factor"
                    )),
                    new MeiliDefault(
                            3, 2000, false, 5, 10, 5, 5, 100, true, 50, 4.07, 0
                    ),
                    new MeiliGrid(
                            100240,
                            500
                    ),
                    new Logging(),
                    "auto",
                    new MeiliMultimodal(
                            70
                    ),
                    new MeiliPedestrian(
                            50, 100
                    ),
                    new MeiliService(
                            "ipc:///tmp/meili"
                    ),
                    false
            ),
            new Mjolnir(
                    "/custom_data/admins.sqlite",
                    new MjolnirDataProcessing(
                            false, true, 32, true, true, false, true, false, false, false
                    ),
                    false,
                    true,
                    1300000000,
                    false,
                    true,
                    false,
                    true,
                    true,
                    true,
                    true,
                    false,
                    false,
                    "/custom_data/landmarks.sqlite",
                    new Logging(),
                    false,
                    1000000000,
                    1,
                    true,
                    true,
                    "",
                    "",
                    "",
                    false,
                    "timezones.sqlite",
                    "",
                    "",
                    "",
                    20000,
                    false,
                    false
            ),
            new Odin(
                    new Logging(),
                    new OdinMarkupFormatter(
                            false,
                            "<TEXTUAL_STRING> (<span class=<QUOTES>phoneme<QUOTES>>/<VERBAL_STRING>/</span>)"
                    ),
                    new OdinService(
                            "ipc:///tmp/odin"
                    )
            ),
            new ServiceLimits(
                    false,
                    new ServiceLimitsAuto(),
                    new ServiceLimitsBicycle(),
                    new ServiceLimitsBicycle(),
                    new ServiceLimitsBus(
                            5000000,
                            50,
                            400000,
                            2500
                    ),
                    new ServiceLimitsCentroid(
                            200000,
                            5
                    ),
                    null,
                    new ServiceLimitsIsochrone(
                            4,
                            25000,
                            200,
                            1,
                            120
                    ),
                    2,
                    0,
                    50,
                    10000,
                    50000,
                    200,
                    100,
                    500000,
                    0,
                    1,
                    new ServiceLimitsBicycle(),
                    new ServiceLimitsBicycle(),
                    new ServiceLimitsMultimodal(
                            500000,
                            50,
                            0,
                            0
                    ),
                    new ServiceLimitsPedestrian(
                            250000,
                            50,
                            200000,
                            2500,
                            10000,
                            1
                    ),
                    new ServiceLimitsSkadi(
                            750000,
                            10
                    ),
                    new ServiceLimitsStatus(
                            false
                    ),
                    new ServiceLimitsAuto(),
                    new ServiceLimitsTrace(
                            3,
                            100,
                            200000,
                            100,
                            100,
                            16000
                    ),
                    new ServiceLimitsBicycle(),
                    new ServiceLimitsAuto()
            ),
            new Statsd(
                    8125,
                    "valhalla"
            ),
            new Thor(
                    null,
                    false,
                    null,
                    false,
                    new ThorLogging(
                            true,
                            "path_to_some_file.log",
                            110,
                            "std_out"
                    ),
                    2000000,
                    1000000,
                    2000000,
                    4000000,
                    new ThorService(
                            "ipc:///tmp/thor"
                    ),
                    "select_optimal",
                    null
            )
    );

    /**
     * Not final because setTilePath and MainActivity.buildConfig reassign it; starts as the very
     * same instance as DEFAULT.
     */
    public ValhallaConfig config = DEFAULT;

    /**
     * Replaces the config with one derived from the current config and tilePath, which is passed
     * through unchecked, so a null or empty path reaches Mjolnir.copy as the tile extract (the tar
     * of tiles). When mjolnir is null, null is passed in place of a rebuilt value.
     */
    public final void setTilePath(String tilePath) {
        // The base is the current config, not DEFAULT, so whatever an earlier call or an outside
        // assignment stored is what the copy starts from.
        ValhallaConfig config = this.config;
        // The path goes into the Mjolnir section only; other sections reach the result solely
        // through the config passed as ValhallaConfig.copy's first argument.
        Mjolnir mjolnir = config.mjolnir;
        // Both copy calls receive null as their second argument and a fixed integer as their last,
        // so the result depends only on the current config and tilePath. With a null mjolnir,
        // Mjolnir.copy is skipped, and the path does not appear anywhere in the new config.
        ValhallaConfig val = ValhallaConfig.copy(config, mjolnir != null ? Mjolnir.copy(
                mjolnir,
                null,
                tilePath,
                -4194305
        ) : null, null, 495);
        // Nothing is stored until both copy calls return, so if either throws, config keeps its
        // previous value.
        this.config = val;
    }
}
