package unnamed;

/** Details of an entry. */
public final class EntryDetails {
}
