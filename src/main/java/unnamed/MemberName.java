package unnamed;

/** The name of a class member, the key of the member tables (see Identifier). */
public final class MemberName extends Identifier {
    public MemberName(String text) {
        // The text goes to Identifier unchanged; nothing is checked here.
        super(text);
    }
}
