package unnamed;

/** The member a MemberValueSource is asked about. */
public interface SourceMember {
}
