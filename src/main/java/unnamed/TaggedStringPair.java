package unnamed;

/**
 * Passes value and key to StringPair in that order, adding nothing else.
 */
public final class TaggedStringPair extends StringPair {

    public TaggedStringPair(String value, String key) {
        super(value, key);
    }
}
