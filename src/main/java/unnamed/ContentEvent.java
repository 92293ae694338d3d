package unnamed;

/** A value that a ContentListener resumes its continuation with. */
public interface ContentEvent {
}
