package unnamed;

/** An entry of an EntryIndex. */
public interface IndexEntry {
}
