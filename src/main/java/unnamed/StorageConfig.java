/*
 * Holds a store's preferences name, key alias and location flag, and derives preferences-file
 * locations from the name: the default location is the bare name, and an alias gives the name with
 * "_" and that alias appended.
 */
package unnamed;

/** Where a store keeps its values and under which key alias. */
public final class StorageConfig {
    public final String preferencesName;
    public final String alias;
    public final boolean defaultLocation;

    public StorageConfig(String preferencesName, String alias, boolean defaultLocation) {
        this.preferencesName = preferencesName;
        this.alias = alias;
        this.defaultLocation = defaultLocation;
    }

    public String keyAlias() {
        return alias;
    }

    public boolean isDefaultLocation() {
        return defaultLocation;
    }

    public Location defaultLocation() {
        return new Location(preferencesName);
    }

    /**
     * Uses its alias parameter, not the alias field; for example, name "prefs" and alias "k" give
     * the file "prefs_k".
     */
    public Location locationFor(String alias) {
        return new Location(preferencesName + "_" + alias);
    }

    /** A preferences file. */
    public static final class Location {
        private final String name;

        Location(String name) {
            this.name = name;
        }

        public String prefsName() {
            return name;
        }
    }
}
