package unnamed;

import java.util.Map;

/**
 * Shared functions: MAPPER gives a package fragment's name; ENTRY_TO_STRING prints a preference
 * entry as "  name = value".
 */
public final class Printer {
    public static final ChildRef MAPPER = fragment -> ((PackageFragmentDescriptorImpl) fragment).fqName;

    /**
     * For a key "speed" with value 5, this prints "  speed = 5", indented by two spaces.
     */
    public static final ChildRef ENTRY_TO_STRING = entry -> "  " + ((PreferenceKey) ((Map.Entry) entry).getKey()).name
            + " = " + ((Map.Entry) entry).getValue();

    private Printer() {
    }
}
