package unnamed;

/**
 * Passes key and value on to StringPair, adding nothing else.
 */
public final class TaggedStringPair extends StringPair {

    public TaggedStringPair(String value, String key) {
        super(key, value);
    }
}
