package unnamed;

/** A source of a string value that may be withheld for a member. */
public interface MemberValueSource {
    /**
     * getValue takes no member; whether to withhold is decided per member by isWithheldFor.
     */
    String getValue();

    boolean isWithheldFor(SourceMember member);
}
