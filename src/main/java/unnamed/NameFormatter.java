package unnamed;

/** JVM getter names of properties. */
public final class NameFormatter {
    private NameFormatter() {
    }

    /** "isX" names stay as they are; others get "get" and a capital first letter ("count" -> "getCount"). */
    public static String format(String name) {
        // "isActive" is kept, but "island" becomes "getIsland": the char after "is" must not be
        // lowercase. A bare "is" becomes "getIs".
        if (name.startsWith("is") && name.length() > 2 && !(name.charAt(2) >= 'a' && name.charAt(2) <= 'z')) {
            return name;
        }
        if (name.isEmpty()) {
            return "get";
        }
        char first = name.charAt(0);
        // Only ASCII a to z is capitalised (subtracting 32 turns 'c' into 'C'); other first chars
        // stay as they are.
        return "get" + (first >= 'a' && first <= 'z' ? (char) (first - 32) : first) + name.substring(1);
    }
}
