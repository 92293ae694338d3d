package unnamed;

/** HTTP header name and value rules: names of visible ASCII, values of visible ASCII, space or tab. */
public final class HeaderChecks {
    private HeaderChecks() {
    }

    /**
     * Throws on a null or empty name, or on any char outside '!' to '~'.
     */
    public static void checkName(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Rejects controls, space, DEL and all non-ASCII: "a-b" passes, "a b" fails at index
            // 1.
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    public static void checkValue(String value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("value for name " + name + " == null");
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Tab is the only control a value may hold; space passes here, unlike in names.
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }

    /** Adds without checks, after any values the name already has. */
    public static void addLenient(HeaderList headers, String name, String value) {
        // Only the value is trimmed and the name is stored as given; a null value throws here.
        headers.add(name, value.trim());
    }
}
