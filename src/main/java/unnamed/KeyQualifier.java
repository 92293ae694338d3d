package unnamed;

/** The optional qualifier of a SetKey; compared with equals. */
public interface KeyQualifier {
}
