/*
 * Declares a fluent builder in which every step returns a ConfigBuilder so calls can chain, and
 * build ends the chain with a BuiltConfig. Some steps take no argument. The rest take one of the
 * nested interfaces, which declare no members, or a List of modes.
 */
package unnamed;

import java.util.List;

/** A builder of a config whose every step may be left out; the parts it is given are nested here. */
public interface ConfigBuilder {
    interface SourceSpec {
    }

    interface OptionSet {
    }

    interface RequestSpec {
    }

    interface ConfigSpec {
    }

    interface FixSpec {
    }

    interface DestinationSpec {
    }

    interface PlacementSettings {
    }

    interface ResolutionSpec {
    }

    ConfigBuilder withDefaults();

    ConfigBuilder withStrictMode();

    ConfigBuilder withSource(SourceSpec source);

    ConfigBuilder withOptions(OptionSet options);

    ConfigBuilder withRequest(RequestSpec request);

    ConfigBuilder withRetries();

    ConfigBuilder withLogging();

    ConfigBuilder withTimeouts();

    ConfigBuilder withConfig(ConfigSpec config);

    ConfigBuilder withMetrics();

    ConfigBuilder withFix(FixSpec fix);

    ConfigBuilder withDestination(DestinationSpec destination);

    ConfigBuilder withPlacementSettings(PlacementSettings placementSettings);

    ConfigBuilder withTracing();

    /**
     * modes is a raw List, so its element type is not checked here.
     */
    ConfigBuilder withModes(List modes);

    ConfigBuilder withResolution(ResolutionSpec resolution);

    BuiltConfig build();
}
